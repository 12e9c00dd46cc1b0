/*
 * Holds a mutable static int whose starting value is -1.
 */
package app.ui.helper;

/** 持有初值为 -1 的整型。 */
public class SentinelHolder {

    public static int defaultValue = -1;
}
