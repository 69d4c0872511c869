/*
 * Static helpers creating a fresh CommandContext, optionally tied to the command it will run.
 */
package com.sap.b1wf.engine.command;

public final class CommandContextFactory {

	public static CommandContext createCommandContext(Command<?> cmd) {
		return new CommandContext(cmd);
	}
	
	public static CommandContext createCommandContext() {
		return new CommandContext();
	}
}
