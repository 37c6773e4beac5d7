/*
 * Stands in for BluetoothKit's SearchRequest (com.inuker.bluetooth.library), called members only:
 * a BLE search made of rounds of a set length.
 */
package com.inuker.bluetooth.library.search;

public class SearchRequest {

    private final int duration;
    private final int times;

    private SearchRequest(int duration, int times) {
        this.duration = duration;
        this.times = times;
    }

    /** Milliseconds of one scan round. */
    public int getDuration() {
        return duration;
    }

    /** Number of rounds. */
    public int getTimes() {
        return times;
    }

    public static class Builder {
        private int duration;
        private int times;

        /**
         * Scans for BLE devices for {@code duration} ms, {@code times} rounds in a row.
         */
        public Builder searchBluetoothLeDevice(int duration, int times) {
            this.duration = duration;
            this.times = times;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(duration, times);
        }
    }
}
