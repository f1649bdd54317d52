package com.vincent.abcl.library_core.entity;

/** 总队 (provincial) login user, kept in its own preferences file. */
public class ZdUserEntity extends UserEntity {
}
