/*
 * Carries what one adapter invocation needs, namely the adapter properties, a cursor instance, the
 * owning pool and a sequence number, on top of the result fields it inherits. Instances sort by
 * sequence number and then by their properties. The sequential flag starts undetermined and is set
 * to sequential or parallel once that is known.
 */
package com.sap.b1i.xcellerator;

/**
 * Stores all information being required for one synchronous adapter invocation.
 * @see     com.sap.b1i.xcellerator.InvocationResult
 */
class InvocationMediator extends InvocationResult implements Comparable {

    final AdapterProperties props;
    final String cursorInstance;
    final SingleAdapterPool pool;
    /**
     * Declared volatile, so a value written by setSeqNo is visible to compareTo in other threads
     * without taking a lock.
     */
    volatile int seqNo;
    /**
     * Tri-state: -1 undetermined, 1 sequential, 0 parallel, as set by setSequential.
     */
    private int isSequential = -1;
    
    InvocationMediator(final AdapterProperties props, final String cursorInstance, final SingleAdapterPool pool, final int seqNo) {
        this.props = props;
        this.cursorInstance = cursorInstance;
        this.pool = pool;
        this.seqNo = seqNo;
    }
    
    /**
     * Without a given sequence number seqNo is -1, which sorts before any non-negative number.
     */
    InvocationMediator(final AdapterProperties props, final String cursorInstance, final SingleAdapterPool pool) {
        this.props = props;
        this.cursorInstance = cursorInstance;
        this.pool = pool;
        this.seqNo = -1;
    }
    
    InvocationMediator(final AdapterProperties props) {
        this.props = props;
        this.cursorInstance = null;
        this.pool = null;
        this.seqNo = -1;
    }
    
    InvocationMediator() {
        this.props = null;
        this.cursorInstance = null;
        this.pool = null;
        this.seqNo = -1;
    }
    
    public void setSeqNo(final int seqNo) {
        this.seqNo = seqNo;
    }
    
    /**
     * Lower seqNo sorts first, so 3 against 5 gives -1. On a tie a null props on this side gives
     * -1 even if the other props is also null; otherwise a null on the other side gives 1, and two
     * non-null props decide by their own compareTo.
     */
    public int compareTo(final Object other) {
        final InvocationMediator m = (InvocationMediator)other;        
        if (this.seqNo < m.seqNo) {
            return -1;
        }        
        if (this.seqNo > m.seqNo) {
            return 1;
        }        
        if (this.props == null) {
            return -1;
        }        
        if (m.props == null) {
            return 1;
        }        
        return this.props.compareTo(m.props);
    }
    
    synchronized void setSequential(final boolean isSequential) {
        if (isSequential) {
            this.isSequential = 1;
        } else {   
            this.isSequential = 0;
        }
        return;    
    }
    
    /**
     * Returns 1 for sequential execution, 0 for parallel execution.
     * If it hasn't been determined yet, then -1 is returned.    
     */
    synchronized int isSequential() {
        return this.isSequential;
    }
}
