/*
 * Collects independent demo methods that share no state and never call one another. Some print a
 * greeting, some return a new Date, some read the wall clock and report which way it moved, some
 * always throw a wrapped exception, and some run a ten-step loop with an empty body. Methods with
 * the same name prefix have identical bodies, so a change to one behavior has to be repeated in
 * every copy to keep them alike. The only effects are lines on standard output and thrown
 * exceptions, so the methods can be called in any order and any number of times.
 */
package com.dalnevia.cmldy.demo;

import java.util.Date;

public class Demo {

    /**
     * Writes one line to standard output and returns. The output does not depend on args, so a
     * null or empty array behaves the same as any other.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same body as printHello1: each call prints exactly one line, whatever array is passed.
     */
    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Builds a new Date from the current wall-clock time in milliseconds. Each call yields a
     * separate mutable instance, so changing one result never affects what another caller holds.
     */
    public Date getDate1() {
        return new Date();
    }

    /**
     * System.currentTimeMillis follows the wall clock, which can step backward when the system
     * time is adjusted, so all three messages below can be printed.
     */
    public void checkClockMonotonic1() {
        // Baseline reading in milliseconds since the epoch; the checks below compare fresh
        // readings against it.
        long startTimeNanos = System . currentTimeMillis ();
        // Each condition reads the clock again, so if this test fails, the equality test compares
        // a third reading, not the one just checked.
        if (System . currentTimeMillis () < startTimeNanos) {
            System . out . println ( "Time travelling, woo hoo!" );
        } else if (System . currentTimeMillis () == startTimeNanos) {
            // Reached when the reading falls in the same millisecond as the baseline, which is
            // common because the calls run back to back.
            System . out . println ( "Time stood still!" );
        } else {
            // Reached when the later reading is larger, for example a baseline of 1000 and a
            // reading of 1001.
            System . out . println ( "Ok, time still moving forward" );
        }
    }

    public Date getDate2() {
        return new Date();
    }

    /**
     * Always throws. The try block raises a checked Exception with message "Failed", and the catch
     * rethrows it as the cause of an unchecked RuntimeException, so the method needs no throws
     * clause and callers can reach the original through getCause().
     */
    public void throwWrapped1() {
        try {
            throw new Exception ( "Failed" );
        } catch (Exception ex) {
            // Passing ex as the cause keeps its stack trace, and the wrapper's message becomes the
            // cause's toString(), here "java.lang.Exception: Failed".
            throw new RuntimeException ( ex );
        }
    }

    public void throwWrapped2() {
        try {
            throw new Exception ( "Failed" );
        } catch (Exception ex) {
            throw new RuntimeException ( ex );
        }
    }

    public Date getDate3() {
        return new Date();
    }

    /**
     * Same logic as checkClockMonotonic1; the result depends on the system clock, so repeated
     * calls can print different lines.
     */
    public void checkClockMonotonic2() {
        long startTimeNanos = System . currentTimeMillis ();
        if (System . currentTimeMillis () < startTimeNanos) {
            System . out . println ( "Time travelling, woo hoo!" );
        } else if (System . currentTimeMillis () == startTimeNanos) {
            System . out . println ( "Time stood still!" );
        } else {
            System . out . println ( "Ok, time still moving forward" );
        }
    }

    public Date getDate4() {
        return new Date();
    }

    public Date getDate5() {
        return new Date();
    }

    /**
     * Identical to throwWrapped1, so a caller always gets a RuntimeException whose cause carries
     * the message "Failed".
     */
    public void throwWrapped3() {
        try {
            throw new Exception ( "Failed" );
        } catch (Exception ex) {
            throw new RuntimeException ( ex );
        }
    }

    public void checkClockMonotonic3() {
        long startTimeNanos = System . currentTimeMillis ();
        if (System . currentTimeMillis () < startTimeNanos) {
            System . out . println ( "Time travelling, woo hoo!" );
        } else if (System . currentTimeMillis () == startTimeNanos) {
            System . out . println ( "Time stood still!" );
        } else {
            System . out . println ( "Ok, time still moving forward" );
        }
    }

    public Date getDate6() {
        return new Date();
    }

    public Date getDate7() {
        return new Date();
    }

    public void checkClockMonotonic4() {
        long startTimeNanos = System . currentTimeMillis ();
        if (System . currentTimeMillis () < startTimeNanos) {
            System . out . println ( "Time travelling, woo hoo!" );
        } else if (System . currentTimeMillis () == startTimeNanos) {
            System . out . println ( "Time stood still!" );
        } else {
            System . out . println ( "Ok, time still moving forward" );
        }
    }

    public Date getDate8() {
        return new Date();
    }

    public void throwWrapped4() {
        try {
            throw new Exception ( "Failed" );
        } catch (Exception ex) {
            throw new RuntimeException ( ex );
        }
    }

    public Date getDate9() {
        return new Date();
    }

    public Date getDate10() {
        return new Date();
    }

    public void throwWrapped5() {
        try {
            throw new Exception ( "Failed" );
        } catch (Exception ex) {
            throw new RuntimeException ( ex );
        }
    }

    public Date getDate11() {
        return new Date();
    }

    public void checkClockMonotonic5() {
        long startTimeNanos = System . currentTimeMillis ();
        if (System . currentTimeMillis () < startTimeNanos) {
            System . out . println ( "Time travelling, woo hoo!" );
        } else if (System . currentTimeMillis () == startTimeNanos) {
            System . out . println ( "Time stood still!" );
        } else {
            System . out . println ( "Ok, time still moving forward" );
        }
    }

    public void throwWrapped6() {
        try {
            throw new Exception ( "Failed" );
        } catch (Exception ex) {
            throw new RuntimeException ( ex );
        }
    }

    public void checkClockMonotonic6() {
        long startTimeNanos = System . currentTimeMillis ();
        if (System . currentTimeMillis () < startTimeNanos) {
            System . out . println ( "Time travelling, woo hoo!" );
        } else if (System . currentTimeMillis () == startTimeNanos) {
            System . out . println ( "Time stood still!" );
        } else {
            System . out . println ( "Ok, time still moving forward" );
        }
    }

    public void throwWrapped7() {
        try {
            throw new Exception ( "Failed" );
        } catch (Exception ex) {
            throw new RuntimeException ( ex );
        }
    }

    public void throwWrapped8() {
        try {
            throw new Exception ( "Failed" );
        } catch (Exception ex) {
            throw new RuntimeException ( ex );
        }
    }

    public void throwWrapped9() {
        try {
            throw new Exception ( "Failed" );
        } catch (Exception ex) {
            throw new RuntimeException ( ex );
        }
    }

    public void throwWrapped10() {
        try {
            throw new Exception ( "Failed" );
        } catch (Exception ex) {
            throw new RuntimeException ( ex );
        }
    }

    public Date getDate12() {
        return new Date();
    }

    public void throwWrapped11() {
        try {
            throw new Exception ( "Failed" );
        } catch (Exception ex) {
            throw new RuntimeException ( ex );
        }
    }

    public Date getDate13() {
        return new Date();
    }

    /**
     * Same body as the other throwWrapped methods, despite its number; it never returns normally.
     */
    public void throwWrapped0() {
        try {
            throw new Exception ( "Failed" );
        } catch (Exception ex) {
            throw new RuntimeException ( ex );
        }
    }

    public void throwWrapped13() {
        try {
            throw new Exception ( "Failed" );
        } catch (Exception ex) {
            throw new RuntimeException ( ex );
        }
    }

    public Date getDate14() {
        return new Date();
    }

    public void checkClockMonotonic7() {
        long startTimeNanos = System . currentTimeMillis ();
        if (System . currentTimeMillis () < startTimeNanos) {
            System . out . println ( "Time travelling, woo hoo!" );
        } else if (System . currentTimeMillis () == startTimeNanos) {
            System . out . println ( "Time stood still!" );
        } else {
            System . out . println ( "Ok, time still moving forward" );
        }
    }

    public Date getDate15() {
        return new Date();
    }

    public Date getDate16() {
        return new Date();
    }

    public void checkClockMonotonic8() {
        long startTimeNanos = System . currentTimeMillis ();
        if (System . currentTimeMillis () < startTimeNanos) {
            System . out . println ( "Time travelling, woo hoo!" );
        } else if (System . currentTimeMillis () == startTimeNanos) {
            System . out . println ( "Time stood still!" );
        } else {
            System . out . println ( "Ok, time still moving forward" );
        }
    }

    /**
     * Counts a local variable from 0 to 10 with an empty body and returns nothing; no field is
     * read or written and nothing is printed.
     */
    public void spinLoop1() {
        int i;
        // The condition is tested eleven times, for i from 0 to 10, and the empty body runs ten
        // times.
        for (i = 0; i < 10; i++) {


        }
    }

    public void spinLoop2() {
        int i;
        for (i = 0; i < 10; i++) {


        }
    }

    public void spinLoop3() {
        int i;
        for (i = 0; i < 10; i++) {


        }
    }

    public void spinLoop4() {
        int i;
        for (i = 0; i < 10; i++) {


        }
    }

    public void spinLoop5() {
        int i;
        for (i = 0; i < 10; i++) {


        }
    }

    public void spinLoop6() {
        int i;
        for (i = 0; i < 10; i++) {


        }
    }

    public void spinLoop7() {
        int i;
        for (i = 0; i < 10; i++) {


        }
    }

    public void spinLoop8() {
        int i;
        for (i = 0; i < 10; i++) {


        }
    }

    public void spinLoop9() {
        int i;
        for (i = 0; i < 10; i++) {


        }
    }

    public void spinLoop10() {
        int i;
        for (i = 0; i < 10; i++) {


        }
    }

    public void spinLoop11() {
        int i;
        for (i = 0; i < 10; i++) {


        }
    }

    public void spinLoop12() {
        int i;
        for (i = 0; i < 10; i++) {


        }
    }

    public void spinLoop13() {
        int i;
        for (i = 0; i < 10; i++) {


        }
    }

    /**
     * Same as spinLoop1: i ends at 10 and is discarded when the method returns.
     */
    public void spinLoop14() {
        int i;
        for (i = 0; i < 10; i++) {


        }
    }
}
