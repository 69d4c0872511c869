/*
 * Unit of work run inside a CommandContext that returns a result of type T.
 */
package com.sap.b1wf.engine.command;

public interface Command<T> {
	T execute(CommandContext commandContext);
}
