/*
 * An empty public class with no fields, constructors or methods.
 */
package com.cn.talrovo.chinafree;

public class DataBindingTriggerClass {
}
