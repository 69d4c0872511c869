/*
 * An interactive console loop that keeps one compiled regular expression and one subject string
 * across commands. "pattern" compiles the rest of the command line and shows it in the prompt.
 * "match" prints every match, and "split" prints every piece produced by using the pattern as a
 * delimiter. Both reuse the last subject string when none is given and are refused until a pattern
 * has compiled. The loop runs for as long as the prompt reports more input.
 */
package com.sap.b1i.utilities;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

// -----------------------------------------------------------------------------
/** A small command line tool that allows all sorts of experiments with
    regular expressions.

*/
public class PatternTester {

//---------------------------------------------------------------------------
  private static void help() {
      System.out.println("PatternTester, available commands:");
      System.out.println("pattern <pattern>");
      System.out.println("     - compiles the specified pattern in order to apply it to subsequent data");
      System.out.println("match [<string>]");
      System.out.println("     - applies a prv.compiled pattern to the string to find matching sequences");
      System.out.println("       (if <string> will be omitted, the previously used one is taken instead)");
      System.out.println("split [<string>]");
      System.out.println("     - applies a previously compiled pattern to the given string as a delimiter");
      System.out.println("       (if <string> will be omitted, the previously used one is taken instead)");
      System.out.println("exit - exit the PatternTester");
      System.out.println("help - prints this screen");
  }
  //---------------------------------------------------------------------------
  public static void main_(String [] args) {

      CmdPrompt prm = new CmdPrompt("|", "exit");
      help();

      // These values persist across iterations, so match or split without an argument works on the
      // previous subject string.
      String string = "";
      String pattern = "";
      Pattern pat = null;

      while (prm.prompt()) {
          String cmd = prm.getNextArg();
          // An input line with no command yields null and is skipped.
          if (cmd == null) continue;
          if (cmd.equals("help")) {
              help();
              continue;
          }
          if (cmd.equals("pattern")) {   
              pattern = prm.getCmdLine(true);
              // An empty rest of line clears the compiled pattern and restores the bare prompt, so
              // match and split are refused afterwards.
              if (pattern.length() == 0) {
                  pat = null;
                  prm.setPrompt("|");
                  continue;
              }
              try {
                  pat = Pattern.compile(pattern);
              } catch (PatternSyntaxException ex) {
                  System.out.println(ex.toString());
                  continue;
              }
              // The prompt shows the active pattern, for example "a+ |".
              prm.setPrompt(pattern + " |");
              continue;
          }
          if (cmd.equals("match")) {
              if (pat == null) {
                  System.out.println("Must first compile a pattern!");
                  continue;
              }
              String tmp = prm.getCmdLine(true);
              if (tmp.length() > 0) {
                  string = tmp;
              }
              System.out.println("Apply pattern '" + pattern + "' to match string '" + string + "':");
              Matcher mat = pat.matcher(string);
              // find() scans left to right for successive non-overlapping matches; for example, a+
              // on "baaca" prints "aa" and then "a".
              while (mat.find()) {
                  System.out.println(mat.group());
              }
              continue;
          }
          // Any other command fails every check and is ignored without output.
          if (cmd.equals("split")) {
              if (pat == null) {
                  System.out.println("Must first compile a pattern!");
                  continue;
              }
              String tmp = prm.getCmdLine(true);
              if (tmp.length() > 0) {
                  string = tmp;
              }
              System.out.println("Apply pattern '" + pattern + "' to tokenize string '" + string + "':");
              // A limit of -1 keeps trailing empty pieces; for example, "," on "a,b," prints "a",
              // "b" and an empty line, whereas a plain split would drop the last piece.
              String [] ret = pat.split(string, -1);
              for (int i=0; i<ret.length; i++) System.out.println(ret[i]);
              continue;
          }
      }// end while
  } // of method main_

} // end of class PatternTester
