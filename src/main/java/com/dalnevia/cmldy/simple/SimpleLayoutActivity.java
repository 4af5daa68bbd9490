/*
 * An Activity that shows one layout when it is created, plus many standalone helpers that the
 * activity never calls itself. The helpers repeat a few shapes. Static methods print a fixed
 * greeting. Methods throw a checked exception and rethrow it wrapped in an unchecked one. Methods
 * return a Date for the current moment. Methods read the system clock and print how the readings
 * compare. Methods run an empty ten-step loop. No helper reads or writes fields, so they can run
 * in any order and from any thread.
 */
package com.dalnevia.cmldy.simple;

import android.app.Activity;
import android.os.Bundle;

import com.dalnevia.cmldy.R;

import java.util.Date;

public class SimpleLayoutActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate to run; skipping it makes the framework throw
        // when the activity starts.
        super.onCreate(savedInstanceState);
        // Inflates the named layout resource as the whole window content; views from it can only
        // be looked up after this call.
        setContentView(R.layout.ys_com_dalnevia_cmldy_jvfopj9_activity_aahzrsf148);
    }

    /**
     * The args array is never read, so null or an empty array behaves the same. The output is
     * always the single line Hello.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloOnce(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printIntro(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void printSayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always ends abnormally with a RuntimeException whose cause is an Exception with the message
     * Failed. Wrapping it lets the method omit a throws clause, so callers need no catch.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes one reading into before and then calls the clock again for each test, so the two tests
     * compare against different later readings. Example: before is 1000, the first test reads 1000
     * (not less), the second test reads 1001. The result is the moving-forward message even though
     * one reading matched. The first branch can only be taken if the wall clock is set backwards
     * between reads.
     */
    public void logClockComparison() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new Date holding the time at that call, so two calls made a
     * millisecond apart return unequal values.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Same three-way clock check as logClockComparison, including the fresh clock read in each
     * test.
     */
    public void checkTimeDirection() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockOrder() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNowDate() {
        return new Date();
    }

    /**
     * Same as throwFailure: callers receive a RuntimeException, and getCause returns the original
     * Exception carrying the message Failed.
     */
    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailedException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwAndWrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getTimestampDate() {
        return new Date();
    }

    /**
     * The checked exception never leaves the method; only the unchecked wrapper propagates.
     */
    public void raiseWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate() {
        return new Date();
    }

    public void failWithWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailedRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date makeNewDate() {
        return new Date();
    }

    /**
     * The stack trace shows two exceptions: the RuntimeException thrown from the catch block, and
     * the cause thrown inside the try block of this method.
     */
    public void throwNestedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateValue() {
        return new Date();
    }

    public Date createCurrentDate() {
        return new Date();
    }

    public void throwChainedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date fetchDate() {
        return new Date();
    }

    public Date newDateInstance() {
        return new Date();
    }

    public void throwGenericFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwCaughtFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The name suggests comparing the clock to itself, but the code compares a stored reading with
     * later reads. The equal branch is taken only when the second read lands in the same
     * millisecond as before.
     */
    public void compareClockToItself() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateInstance() {
        return new Date();
    }

    public void throwAndWrapException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailedException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseChainedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureWrapper() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new mutable Date; changing it does not affect Dates returned by other calls.
     */
    public Date buildDate() {
        return new Date();
    }

    public Date nowAsDate() {
        return new Date();
    }

    /**
     * Prints exactly one of three messages per call. Which one is printed depends only on the
     * clock readings, not on any state of the activity.
     */
    public void inspectClockOrder() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date dateNow() {
        return new Date();
    }

    /**
     * The loop body is empty, so the loop runs i from 0 to 9 and leaves no observable effect; i
     * goes out of scope at 10.
     */
    public void countToTen() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void loopTenTimes() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void busyWaitTen() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void pauseLoopOne() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    /**
     * Ten iterations with no work inside give no dependable delay, since the duration is neither
     * measured nor bounded.
     */
    public void delayLoop() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void idleTenSteps() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void iterateTen() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void repeatTenTimes() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void tickTen() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void runTenCycles() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    /**
     * Same empty ten-step loop as countToTen; it returns normally and changes nothing.
     */
    public void emptyLoopTen() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }
}
