package com.galsafen.im_middleware.type;

/**
 * A message that carries a numeric content type (1001-2000 single chat, 2001-3000 chat room).
 */
public interface MessageContentType {
    int getMsgType();
}
