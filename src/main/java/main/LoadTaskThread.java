package main;

/**
 * Background thread that runs one task and then ends the viewer's waiting state. An Exception
 * thrown by the task is logged and does not stop that cleanup.
 */
final class LoadTaskThread extends Thread {
	
	final MainSplitPane splitPane;
	
	private final Runnable task;
	
	LoadTaskThread(MainSplitPane splitPane, String threadName, Runnable task) {
		super(threadName);
		this.splitPane = splitPane;
		this.task = task;
	}
	
	public void run() {
		MainSplitPane.logger.fine("enter load thread");

		try {
			task.run();

		} catch (Exception e) {
			MainSplitPane.logger.warning("Stop loading");
			MainSplitPane.logger.throwing(getClass().getName(), "loadThread started by startInLoadThread", e);
		}
		// Reached whether the task finished or threw an Exception, so waiting mode is always left.
		splitPane.viewer.stopWaiting();
		MainSplitPane.logger.fine("leave load thread");

	}
}
