/*
 * Collects self-contained helpers that keep no state and need no call order. Static methods print
 * a fixed greeting to standard output. Instance methods do one of four things: return a fresh Date
 * for the current moment, compare readings of the system clock and print which way it moved, throw
 * an unchecked exception wrapping a checked one, or run an empty ten-step loop. No method calls
 * another and none reads a field, so every instance behaves identically and the methods can be
 * called in any order.
 */
package com.dalnevia.cmldy.placeholder;

import java.util.Date;

/**
 * Declares no fields and no constructor, so the implicit no-argument constructor is used and an
 * instance exists only to reach the non-static methods.
 */
public class DiagnosticHelpers {
    /**
     * The args array is never read, so null or empty input makes no difference; println writes
     * Hello followed by the platform line separator to System.out.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Behaves exactly as printHello; each static greeting method through printGreeting prints the
     * same single line and ignores its argument.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetConsole(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void outputHello(String[] args) {
        System.out.println("Hello");
    }

    public static void echoHello(String[] args) {
        System.out.println("Hello");
    }

    public static void emitHello(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Last of the greeting variants; each call prints one Hello line, so calling several of them
     * in a row prints that many identical lines.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new Date holding the current wall-clock time in milliseconds since the
     * epoch, so two callers never share one mutable object and changing one result leaves others
     * untouched.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Prints one of three messages depending on how successive readings of the system wall clock
     * compare; the other clock methods below share this body.
     */
    public void checkClockDirection() {
        // Baseline reading; each comparison below calls currentTimeMillis again instead of reusing
        // one second reading.
        long systemTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < systemTimeMillis) {
            // Reached only if the wall clock was set backwards between the two reads, for example
            // by a time sync adjusting system time, since currentTimeMillis is not monotonic.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == systemTimeMillis){
            // The equality test takes its own third reading, so this prints only if that later
            // read still matches the baseline. With baseline 1000, a first re-read of 1000 skips
            // the backwards branch; a second re-read of 1000 lands here, while 1001 falls through
            // to the forward message.
            System.out.println("Time stood still!");
        } else {
            // Reached whenever the third reading differs from the baseline after the first
            // comparison passed, including a lower value if the clock moved back only after that
            // comparison.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyClock() {
        long systemTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < systemTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == systemTimeMillis){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void inspectClock() {
        long systemTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < systemTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == systemTimeMillis){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateNow() {
        return new Date();
    }

    /**
     * Same three-way clock check as checkClockDirection; the message can vary between runs because
     * it depends on whether the calls land within one millisecond.
     */
    public void testClockOrder() {
        long systemTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < systemTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == systemTimeMillis){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally. The checked Exception is caught at once and rethrown as a
     * RuntimeException with it as the cause, so the method needs no throws clause. The wrapper's
     * getMessage returns the cause's toString, here java.lang.Exception: Failed.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception executionError) {
            // Wrapping keeps the original exception and its stack trace reachable through getCause
            // for anyone logging or inspecting the failure.
            throw new RuntimeException(executionError);
        }
    }

    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception executionError) {
            throw new RuntimeException(executionError);
        }
    }

    public Date getNow() {
        return new Date();
    }

    public void compareClockTicks() {
        long systemTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < systemTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == systemTimeMillis){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date fetchDate() {
        return new Date();
    }

    /**
     * Identical to throwFailure; no path returns normally.
     */
    public void raiseWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception executionError) {
            throw new RuntimeException(executionError);
        }
    }

    public void probeClock() {
        long systemTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < systemTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == systemTimeMillis){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception executionError) {
            throw new RuntimeException(executionError);
        }
    }

    public Date readDate() {
        return new Date();
    }

    public void examineClock() {
        long systemTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < systemTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == systemTimeMillis){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date obtainDate() {
        return new Date();
    }

    public Date createDate() {
        return new Date();
    }

    public void assessClock() {
        long systemTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < systemTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == systemTimeMillis){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date makeDate() {
        return new Date();
    }

    public Date buildDate() {
        return new Date();
    }

    public Date newDate() {
        return new Date();
    }

    public void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception executionError) {
            throw new RuntimeException(executionError);
        }
    }

    public Date provideDate() {
        return new Date();
    }

    public Date queryDate() {
        return new Date();
    }

    public Date generateDate() {
        return new Date();
    }

    public Date sampleDate() {
        return new Date();
    }

    public Date getSystemDate() {
        return new Date();
    }

    public void auditClock() {
        long systemTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < systemTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == systemTimeMillis){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getClockDate() {
        return new Date();
    }

    public Date getDateValue() {
        return new Date();
    }

    /**
     * Runs ten empty iterations, counter 0 through 9, then returns; the loop touches no shared
     * state, so it has no observable effect and does not wait for any fixed time.
     */
    public void burnCycles() {
        for (int simulationCycleCounter = 0; simulationCycleCounter < 10; simulationCycleCounter++) {
        }
    }

    /**
     * Same empty ten-step loop as burnCycles; its duration is whatever the runtime spends on it,
     * not a measured delay.
     */
    public void busyWait() {
        for (int simulationCycleCounter = 0; simulationCycleCounter < 10; simulationCycleCounter++) {
        }
    }

    public void stallCycles() {
        for (int simulationCycleCounter = 0; simulationCycleCounter < 10; simulationCycleCounter++) {
        }
    }

    public void idleTenTimes() {
        for (int simulationCycleCounter = 0; simulationCycleCounter < 10; simulationCycleCounter++) {
        }
    }

    public void loopTenTimes() {
        for (int simulationCycleCounter = 0; simulationCycleCounter < 10; simulationCycleCounter++) {
        }
    }

    public void repeatNoop() {
        for (int simulationCycleCounter = 0; simulationCycleCounter < 10; simulationCycleCounter++) {
        }
    }

    public void spinWait() {
        for (int simulationCycleCounter = 0; simulationCycleCounter < 10; simulationCycleCounter++) {
        }
    }

    public void pauseBriefly() {
        for (int simulationCycleCounter = 0; simulationCycleCounter < 10; simulationCycleCounter++) {
        }
    }

    public void waitBriefly() {
        for (int simulationCycleCounter = 0; simulationCycleCounter < 10; simulationCycleCounter++) {
        }
    }

    public void idleCount() {
        for (int simulationCycleCounter = 0; simulationCycleCounter < 10; simulationCycleCounter++) {
        }
    }

    public void tickLoop() {
        for (int simulationCycleCounter = 0; simulationCycleCounter < 10; simulationCycleCounter++) {
        }
    }

    public void burnTime() {
        for (int simulationCycleCounter = 0; simulationCycleCounter < 10; simulationCycleCounter++) {
        }
    }

    public void padCycles() {
        for (int simulationCycleCounter = 0; simulationCycleCounter < 10; simulationCycleCounter++) {
        }
    }

    public void churnLoop() {
        for (int simulationCycleCounter = 0; simulationCycleCounter < 10; simulationCycleCounter++) {
        }
    }

    public void tickTen() {
        for (int simulationCycleCounter = 0; simulationCycleCounter < 10; simulationCycleCounter++) {
        }
    }

    public void throttleLoop() {
        for (int simulationCycleCounter = 0; simulationCycleCounter < 10; simulationCycleCounter++) {
        }
    }

    /**
     * Last of the empty-loop variants; like the others it returns after ten iterations with
     * nothing changed.
     */
    public void spinCycles() {
        for (int simulationCycleCounter = 0; simulationCycleCounter < 10; simulationCycleCounter++) {
        }
    }
}
