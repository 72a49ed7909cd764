/*
 * Stand-in for the event class of the com.heyy.commonlib library (not served): posted on the app's
 * bus when the application ends, so that services can release what they hold.
 */
package com.heyy.commonlib.event;

public class EventApplicationTerminate {
}
