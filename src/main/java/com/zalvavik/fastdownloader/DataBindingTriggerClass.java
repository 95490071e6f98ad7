/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalvavik.fastdownloader;

public class DataBindingTriggerClass {
}
