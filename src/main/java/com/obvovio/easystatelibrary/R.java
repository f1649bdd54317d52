package com.obvovio.easystatelibrary;

public final class R {
  private R() {}

  public static final class attr {
    public static final int esv_empty = 0x7f04021f;

    public static final int esv_error = 0x7f040220;

    public static final int esv_loading = 0x7f040221;

    public static final int esv_noNet = 0x7f040222;

    private attr() {}
  }

  public static final class layout {
    public static final int esv_layout_default = 0x7f0d0165;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 0x7f120051;

    private string() {}
  }

  public static final class styleable {
    public static final int[] EasyStatusView = {
      0x7f04021f, 0x7f040220, 0x7f040221, 0x7f040222
    };

    public static final int EasyStatusView_esv_empty = 0;

    public static final int EasyStatusView_esv_error = 1;

    public static final int EasyStatusView_esv_loading = 2;

    public static final int EasyStatusView_esv_noNet = 3;

    private styleable() {}
  }
}
