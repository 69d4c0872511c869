/*
 * Runs the workflow engine as its own process from a console: starts it from the folder given as
 * first argument (the one holding b1-workflow-manager.xml, with ../Conf/b1-local-machine.xml next
 * to it; the working directory without an argument) and stops it on "exit" or at end of input.
 */
package com.sap.b1wf.engine;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class B1WFEngineApplication {

	public static void main(String[] args) throws Exception {
		B1WFEngine engine = B1WFEngine.getInstance();
		engine.Start(0 < args.length ? args[0] : null);
		System.out.println("\n...... Workflow engine ......");
		System.out.println("Enter <exit> to quit the workflow engine\n");
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		String cmd;
		try {
			do {
				cmd = input.readLine();
			} while (null != cmd && !cmd.trim().equalsIgnoreCase("exit"));
		} finally {
			engine.Stop();
		}
		System.exit(0);
	}
}
