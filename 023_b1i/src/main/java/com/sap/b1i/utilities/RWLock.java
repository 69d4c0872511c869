/*
 * Lets many threads read at once but a writer run alone, guarded by this object's monitor. Callers
 * must pair lockR with releaseR and lockW with releaseW. Any waiting writer blocks new readers.
 */
package com.sap.b1i.utilities;

/**
 * Implements a Multiple Read, Single Write Lock (aka RWLock) construct.
 */
public class RWLock {
private int actReaders;
private int actWriters;
private int waitReaders;
private int waitWriters;

public RWLock(){
    actReaders = 0;
    actWriters = 0;
    waitReaders = 0;
    waitWriters = 0;
}

private boolean allowReader(){
    // A reader is held back while a writer is active or merely waiting.
    return !((waitWriters != 0) || (actWriters != 0));
}

private boolean allowWriter(){
    return !((actReaders != 0) || (actWriters != 0));
}

public synchronized void lockR() throws InterruptedException{
    waitReaders++;
    while (!allowReader()){
        try {
            wait();
        } catch(InterruptedException ie){
            waitReaders--;
            throw ie;
        }
    }
    waitReaders--;
    actReaders++;
}

public synchronized void releaseR() {
    actReaders--;
    // notifyAll wakes readers and writers alike; each rechecks its loop condition.
    notifyAll();
}

public synchronized void lockW() throws InterruptedException{
    waitWriters++;
    while (!allowWriter()){
        try {
            wait();
        } catch(InterruptedException ie){
            waitWriters--;
            throw ie;
        }
    }
    waitWriters--;
    actWriters++;
}

public synchronized void releaseW() {
    actWriters--;
    notifyAll();
}

}
