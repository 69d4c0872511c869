/*
 * Polls the message handler in a loop through the shared command executor. Each round handles new
 * messages, sleeps, retries messages that failed earlier, and then sleeps again. With the default
 * interval this gives one second between the two steps and one second between rounds.
 */
package com.sap.b1wf.engine.threads;

import com.sap.b1wf.engine.command.CommandExecutor;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.msg.B1MessageHandler;

public final class MessageQueueThread extends SimpleThread {
  private final CommandExecutor executor;
  private final B1MessageHandler b1MessageHandler = new B1MessageHandler();

  public MessageQueueThread(CommandExecutor executor) {
    super(MessageQueueThread.class.getSimpleName());
    this.executor = executor;
  }

  @Override
  public void run() {
    LogHelper.getInstance().logInfo(MessageQueueThread.class, "run", this.getName() + " starting to process messages");
    while (true) {
      try {
        if (isQuitting()) {
          break;
        }

        // The continue still passes through the finally block, so with no executor each round only
        // sleeps.
        if (null == executor) {
          continue;
        }

        b1MessageHandler.handleMessage(executor);
        this.sleepAWhile();
        b1MessageHandler.handleFailedMessage(executor);
      } catch (Exception ex) {
        // An exception in either step skips the rest of the round; the thread keeps polling.
        LogHelper.getInstance().logException(ex);
      } finally {
        try {
          this.sleepAWhile();
        } catch (Exception ex) {
          LogHelper.getInstance().logError(MessageQueueThread.class, WFError.MessageQueueKnownError, ex.getMessage());
          LogHelper.getInstance().logException(ex);
        }
      }
    }
  }
}
