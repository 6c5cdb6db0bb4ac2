/*
 * Holds the classpath location of the XML data file and a fixed heap-utilization ratio of 0.75.
 */
package com.pririvik;

public class Constant {
     public static final String xmlURL="com/xml/garb.xml";
     private final static float TARGET_HEAP_UTILIZATION = 0.75f;
    public static float getTargetHeapUtilization() {
        return TARGET_HEAP_UTILIZATION;
    }

}
