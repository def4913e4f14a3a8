/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package evcl.energyabsolute.co.th.evcl;

public class DataBindingTriggerClass {
}
