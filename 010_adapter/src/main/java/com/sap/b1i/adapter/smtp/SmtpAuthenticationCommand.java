/*
 * Authenticates an SMTP session by running three sub-commands in a fixed order: the AUTH LOGIN
 * request, the user name encoded by Encryptor.encodeBase64, then the password encoded the same
 * way. Each sub-command sends its line and waits for its own reply code before the next one
 * starts, so execute only has to loop over them.
 */
package com.sap.b1i.adapter.smtp;

import com.sap.b1i.utilities.Encryptor;

import java.io.BufferedReader;
import java.io.BufferedWriter;

class SmtpAuthenticationCommand extends SmtpCommand {
    static SmtpCommand getInstance(String userName, String password) {
        return new SmtpAuthenticationCommand(userName, password);
    }

    private SmtpCommand[] subCmds = null;

    private SmtpAuthenticationCommand(final String userName, final String password) {
        // The composite has no request of its own. Passing null works only because execute is
        // overridden; the base execute would throw IllegalStateException on a null request.
        super(null);

        subCmds = new SmtpCommand[3];
        subCmds[0] = SmtpLoginCommand.getInstance();
        subCmds[1] = SmtpUsernameCommand.getInstance(userName);
        subCmds[2] = SmtpPasswordCommand.getInstance(password);
    } // SmtpAuthenticationCommand()

    @Override
    public void execute(final BufferedReader in, final BufferedWriter out) {
        // A sub-command that gets a 4xx/5xx reply, or no reply, throws and ends this loop, so the
        // password is not sent after a rejected user name.
        for (int i = 0; i < subCmds.length; i++) {
            subCmds[i].execute(in, out);
        } // for
    }

    private static class SmtpLoginCommand extends SmtpCommand {
        static SmtpCommand getInstance() {
            return instance;
        }

        private static SmtpCommand instance = new SmtpLoginCommand();

        private SmtpLoginCommand() {
            super("AUTH LOGIN\r\n", "334");
        }
    } // SmtpLoginCommand

    private static class SmtpUsernameCommand extends SmtpCommand {
        static SmtpCommand getInstance(String userName) {
            return new SmtpUsernameCommand(userName);
        }

        private SmtpUsernameCommand(final String userName) {
            super(Encryptor.encodeBase64(userName) + "\r\n", "334");
        }
    } // SmtpUsernameCommand

    private static class SmtpPasswordCommand extends SmtpCommand {
        static SmtpCommand getInstance(String password) {
            return new SmtpPasswordCommand(password);
        }

        private SmtpPasswordCommand(final String password) {
            super(Encryptor.encodeBase64(password) + "\r\n", "235");
        }

        // Keep the encoded password out of the log
        @Override
        protected String getRequestForLog() {
            return "********\r\n";
        }
    } // SmtpPasswordCommand
}
