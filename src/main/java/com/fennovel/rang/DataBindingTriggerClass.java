/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.fennovel.rang;

public class DataBindingTriggerClass {
}
