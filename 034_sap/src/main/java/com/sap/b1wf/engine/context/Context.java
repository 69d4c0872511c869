/*
 * Keeps per-thread stacks of the current company database name, command context and company, so
 * any code running in the approval procedure can reach them without passing them along. Each set
 * pushes onto the calling thread's stack and each remove pops it, so nested calls get the outer
 * value back when they unwind, and getters peek at the top. Callers must pair every set with a
 * later remove on the same thread.
 */
package com.sap.b1wf.engine.context;

import com.sap.b1wf.engine.command.CommandContext;
import com.sap.b1wf.interop.diapi.Company;

import java.util.Stack;

/**
 * Thread variable, which can be accessed at anytime and anywhere in the whole approval procedure
 *
 */
public final class Context {

    private Context() {
    }
    
    /**
     * Each ThreadLocal is static, so all callers share the slot, but every thread sees only its
     * own stack.
     */
    private static ThreadLocal<Stack<String>> companyDbNameStack = new ThreadLocal<Stack<String>>();
    
    private static ThreadLocal<Stack<CommandContext>> commandContextStack = new ThreadLocal<Stack<CommandContext>>();
    
    private static ThreadLocal<Stack<Company>> companyStack = new ThreadLocal<Stack<Company>>();
    
	/**
	 * Sets current CompanyDbName to ThreadLocal context variable.
	 * 
	 * @param companyDbName Company Database Name
	 */
	public static void setCompanyDbName(String companyDbName) {
		Stack<String> stack = getStack(companyDbNameStack);
		stack.push(companyDbName);
	}

	/**
	 * Gets Current Company Database Name from the ThreadLocal variable.
	 * 
	 * @return B1 Database Name
	 */
    public static String getCompanyDbName() {
        Stack<String> stack = getStack(companyDbNameStack);
        if (null == stack || stack.isEmpty()) {
            return null;
        } else {
            return stack.peek();
        }
    }

    /**
     * Sets current CommandContext to ThreadLocal context variable.
     * 
     * @param commandContext CommandContext instance
     */
    public static void setCommandContext(CommandContext commandContext) {
    	Stack<CommandContext> stack = getStack(commandContextStack);
        stack.push(commandContext);
    }
    
    /**
     * Retrieve the current the {@link CommandContext} from the local {@link Context}
     */
    public static CommandContext getCommandContext() {
    	Stack<CommandContext> stack = getStack(commandContextStack);
    	// An empty stack yields null rather than the EmptyStackException that peek would throw.
    	if (stack.size() == 0) {
    		return null;
    	} else {
    		return stack.peek();
    	}
    }
    
    public static void setCompany(Company company) {
    	Stack<Company> stack = getStack(companyStack);
    	stack.push(company);
    }
    
    public static Company getCompany() {
    	Stack<Company> stack = getStack(companyStack);
    	if (stack.size() == 0) {
    		return null;
    	} else {
    		return stack.peek();
    	}
    }
    
    /**
     * Creates and stores an empty stack on a thread's first access, so pushes and getters never
     * see a null stack.
     */
    protected static <T> Stack<T> getStack(ThreadLocal<Stack<T>> threadLocal) {
        Stack<T> stack = threadLocal.get();
        if (stack == null) {
            stack = new Stack<T>();
            threadLocal.set(stack);
        }
        return stack;
    }
    
    public static void removeCommandContext() {
    	Stack<CommandContext> stack = getStack(commandContextStack);
    	// Popping with no matching earlier setCommandContext on this thread throws
    	// EmptyStackException.
    	stack.pop();
    }
    
    public static void removeCompanyDbName() {
    	Stack<String> stack = getStack(companyDbNameStack);
    	stack.pop();
    }
    
    public static void removeCompany() {
    	Stack<Company> stack = getStack(companyStack);
    	stack.pop();
    }
}
