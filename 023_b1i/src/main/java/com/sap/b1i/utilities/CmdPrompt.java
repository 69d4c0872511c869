package com.sap.b1i.utilities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

/**
 * CmdPrompt implements a command-prompt-tool, which is launched from the main-thread.
 * The typed command-inputs are tokenized after each input. Command-string can be read
 * out completely or splitted into several arguments, which can be read out one by one by
 * means of specialized functions. It is possible to mark a line as "exit-command", to be
 * able to exit via special command when in exit-mode.
 * <p>
 * Concept:
 * -------
 * Use the prompt() method inside your input-consumption loop to read command-inputs
 * until it returns false. Now you can read out the arguments of one line by calling the
 * getNextArg() method until it returns null. When it does so, there are no more arguments
 * to be read from this input-line. To switch to the next input-line, call method prompt()
 * again.
 */
public class CmdPrompt {

   private String lastLine = "";
   private String text;
   private String exitCmd = null;
   private BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
   private StringTokenizer st = null;
   private int aCnt = -1;


   /**
    * Creates a new Cmd-prompt with no exit-command and prompt-text simply consisting of '>'
    */
   public CmdPrompt() {
      text = ">";
   }

   /**
    * Creates a new Cmd-prompt with exit-command and specific prompt-text.
    */
   public CmdPrompt(String text, String exitCmd) {
      this.text = text + ">";
      this.exitCmd = exitCmd;
   }

   /**
    * @param text String to append '>' to, to build a textual prompt.
    */
   public synchronized void setPrompt(String text) {
      this.text = text + ">";
   }

   /**
    * Sets exit-command.
    * @param exitCmd Exit command as a string.
    */
   public synchronized void setExitCmd(String exitCmd) {
      this.exitCmd = exitCmd;
   }

   /**
    * Reads characters from the console up to the first new-line-character.
    * This string is split into tokens, which can then be gotten one by one by means of special methods.
    * The prompt-display always begins in a new line. The input "+" repeats the last line.
    * Detects the exit-command and returns 'false' if found. If another input is read,
    * the present arguments are discarded and replaced with the new ones.
    * @return 'false' if the exit-command was found, 'true' otherwise.
    */
   public synchronized boolean prompt() {
      boolean ret = true;
      System.out.print("\n" + text);
      try {
         String line = input.readLine();
         if (line == null) {
            st = null;
            aCnt = 0;
            return false;
         }
         if (line.equals("+")) {
            line = lastLine;
            System.out.print(text + line + "\n");
         }
         lastLine = line;
         if ((exitCmd != null) && (line.equals(exitCmd))) {
            ret = false;
         }
         st = new StringTokenizer(line);
         aCnt = st.countTokens();
      } catch (IOException ex) {
         System.out.println("!! Cmd-Prompt input error !!");
         st = null;
         aCnt = 0;
      }
      return ret;
   }

   /**
    * Gets present command-line. This function is useful for getting complete strings from the
    * command-line. Consult the remarks on the "cutCmd"-parameter! Note, that if "cutCmd" is
    * set to 'true', still the execution of this function leaves the command-line present
    * with all contents unchanged!
    * @param cutCmd Skip the initial command and return only the following arguments?
    */
   public synchronized String getCmdLine(boolean cutCmd) {
      if (!cutCmd)
         return lastLine;
      int ind = lastLine.indexOf(' ');
      if (ind == -1)
         return "";
      else
         return lastLine.substring(ind+1);
   }

   /**
    * Like prompt() but simply returns the next arg as command-string.
    * An empty string will be returned if there is no more arg to be read.
    */
   public synchronized String getCmd() {
      prompt();
      if (getArgCount() == 0)
         return "";
      else
         return getNextArg();
   }

   /**
    * Refreshes screen output by printing an empty line and then the current prompt-text.
    */
   public void refresh() {
      System.out.print("\n" + text);
   }

   /**
    * @return Has the long-command-buffer still arguments to be read?
    */
   public synchronized boolean hasMoreArguments() {
      if (st == null)
         return false;
      else
         return st.hasMoreElements();
   }

   /**
    * Counts by now remaining arguments from the long-command, NOT all arguments, simply
    * by rest.
    * @return Count of the arguments present in the read long-command by now.
    */
   public synchronized int getArgCount() {
      if (st == null)
         return 0;
      else
         return st.countTokens();
   }

   /**
    * Counts ALL arguments in the last read long-command line. This is useful for checking
    * the correct command-syntax before getting the arguments one by one and thereby
    * dithing out.
    * @return Count of all arguments of the last read long-command.
    */
   public synchronized int getTotalArgCount() {
      return aCnt;
   }

   /**
    * Returns next arg or null, if there are no more args to be read for
    * this cmd-input!
    * @return Next argument or null if none.
    */
   public synchronized String getNextArg() {
      if (st == null)
         return null;
      if (!st.hasMoreTokens())
         return null;
      return st.nextToken();
   }

   public static void main_(String args[]) {
      System.out.println("Enter 'exit' to finish!");
      CmdPrompt prmpt = new CmdPrompt("TestPrompt", "exit");
      while (prmpt.prompt()) {
         String arg;
         while ((arg = prmpt.getNextArg()) != null)
            System.out.println(arg);
      }
      System.out.println("Finished!");
   }
}
