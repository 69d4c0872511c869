/*
 * Holds the outcome of one synchronous adapter invocation: the exception, the error and return
 * messages, the transaction ID, the original properties and an invocation state from the IVS_*
 * values. The setResult methods derive the state from whether an exception was passed, while
 * setInvocationState can set any state directly. A snapshot of the state can be taken and compared
 * later with the current state. All accessors except getTid synchronize on the instance.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BFProperties;
import com.sap.b1i.bizprocessor.BizProcMessage;

/**
 * Stores the results of one synchronous adapter invocation.
 * @see     com.sap.b1i.xcellerator.InvocationMediator
 */
public class InvocationResult {

    /**
     * No exception has occurred.
     */    
    public static final int EXC_NONE = 0;
    
    /**     
     * An exception has occurred.
     */    
    public static final int EXC_XCL = 1;
    
    /**
     * An exception of type RejectedException has occurred.
     */        
    public static final int EXC_REJ = 2;
    
    public static final int ERRMSG_NONE = 0;
    
    /**
     * Only IVS_EXEC_OK and IVS_EXCEPTION are chosen here by setResult; every other state must come
     * through setInvocationState.
     */
    static final int IVS_NOT_SET = -1;
    static final int IVS_DEACTIVATED = 0;
    static final int IVS_PARALLEL_EXEC = 1;
    static final int IVS_RECOVERY = 2;
    static final int IVS_INPUT_CONSUMED = 3;
    static final int IVS_EXCEPTION = 4;
    static final int IVS_EXEC_OK = 5;
    
    /**
     * Stays IVS_NOT_SET until setResult or setInvocationState runs.
     */
    private int invocationState = IVS_NOT_SET;
    private int stateSnapshot = IVS_NOT_SET;
    private XcelleratorException ex = null;
    private BizProcMessage errMsg = null;
    private BizProcMessage retMsg = null;
    private BFProperties oriProps = null;
    private String tid = null;

    /**
     * No constructor sets invocationState, so a result built with an exception still reports
     * IVS_NOT_SET until setResult is called.
     */
    InvocationResult(final XcelleratorException ex, final BizProcMessage errMsg, final String tid) {
        this.ex = ex;
        this.errMsg = errMsg;
        this.tid = tid;
    }
    
    InvocationResult(final XcelleratorException ex) {
        this.ex = ex;
    }
    
    InvocationResult() {
    }
    
    /**
     * Overwrites all five fields, nulls included, so any earlier messages are dropped. The state
     * becomes IVS_EXEC_OK exactly when ex is null, otherwise IVS_EXCEPTION.
     */
    synchronized void setResult(final XcelleratorException ex, final BizProcMessage errMsg, final BizProcMessage retMsg, final String tid, final BFProperties oriProps) {
        this.ex = ex;
        this.errMsg = errMsg;
        this.retMsg = retMsg;
        this.tid = tid;
        this.oriProps = oriProps;
        if (ex == null) {
            this.invocationState = IVS_EXEC_OK;
        } else {
            this.invocationState = IVS_EXCEPTION;
        }
    }
    
    synchronized void setInvocationState(final int invocationState) {
        this.invocationState = invocationState;
    }
    
    /**
     * takes a snapshot of the invocation state for further differential
     * comparision.
     */    
    synchronized void takeStateSnapshot() {
        // After a snapshot, comparing getLastStateSnapshot with getInvocationstate shows a change:
        // a snapshot of IVS_PARALLEL_EXEC (1) against a current IVS_EXEC_OK (5) means the
        // invocation has since finished.
        this.stateSnapshot = this.invocationState;
    }
    
    /**
     * returns the last taken state snapshot
     * @see #takeStateSnapshot
     */    
    synchronized int getLastStateSnapshot() {
        return this.stateSnapshot;
    }
    
    /**
     * Replaces only the exception and the state; messages, transaction ID and original properties
     * keep their earlier values.
     */
    synchronized void setResult(final XcelleratorException ex) {
        this.ex = ex;
        if (ex == null) {
            this.invocationState = IVS_EXEC_OK;
        } else {
            this.invocationState = IVS_EXCEPTION;
        }
    }
    
    /**
     * Returns the current invocation state expressed by the IVS_* values.
     * @see #takeStateSnapshot
     */    
    synchronized int getInvocationstate() {
        return this.invocationState;
    }
    
    synchronized BizProcMessage getRetMsg() {
        return this.retMsg;
    }
    
    synchronized BFProperties getOriProps() {
        return this.oriProps;
    }
    
    /**
     * RejectedException is checked before the general case, so it maps to EXC_REJ, any other
     * non-null exception to EXC_XCL, and null to EXC_NONE.
     */
    public synchronized int exceptionStatus() {
    	if(this.ex == null) {
    		return EXC_NONE;
    	}
    	if(this.ex instanceof RejectedException) {
    		return EXC_REJ;
    	}
    	return EXC_XCL;    
    }
    
    public synchronized XcelleratorException getException() {
        return this.ex;
    }
    
    public synchronized BizProcMessage getErrMsg() {
        return this.errMsg;
    }
    
    public String getTid() {
        return this.tid;
    }
}
