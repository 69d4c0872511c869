/*
 * Measures elapsed time on the nanoTime clock from creation via start(), restartable with reset(),
 * reported in nanoseconds or truncated milliseconds and seconds.
 */
package com.sap.b1i.adapter.dia;

public class TimeMeasure {
    private long start;

    private TimeMeasure() {
        reset();
    }

    public void reset() {
        start = System.nanoTime();
    }

    public static TimeMeasure start() {
        return new TimeMeasure();
    }

    public long getDurationInNanoseconds() {
        // Only differences of nanoTime are meaningful, so the result is relative to start.
        return System.nanoTime() - start;
    }

    public long getDurationInMilliseconds() {
        // Conversion truncates, so 1,999,999 ns yields 1 ms.
        return java.util.concurrent.TimeUnit.MILLISECONDS.convert(getDurationInNanoseconds(), java.util.concurrent.TimeUnit.NANOSECONDS);
    }

    public long getDurationInSeconds() {
        return java.util.concurrent.TimeUnit.SECONDS.convert(getDurationInNanoseconds(), java.util.concurrent.TimeUnit.NANOSECONDS);
    }
}
