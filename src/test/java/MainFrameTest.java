import static org.junit.Assert.assertTrue;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The start job: the window opens as main opens it, and each menu item swaps its panel in.
 */
public class MainFrameTest {

	@Test
	public void eachMenuItemSwapsInItsPanel() throws Exception {
		MainFrame frame = new MainFrame();
		frame.setVisible(true);
		try {
			assertTrue(clickAndShow(frame, 0, 0) instanceof SplitPanel);
			assertTrue(clickAndShow(frame, 0, 1) instanceof MergePanel);
			assertTrue(clickAndShow(frame, 1, 0) instanceof HelpPanel);
			assertTrue(clickAndShow(frame, 1, 1) instanceof AboutPanel);
		} finally {
			frame.dispose();
		}
	}

	/** Clicks the item on the event thread, as a user's click runs, and returns what the window then holds. */
	private static Object clickAndShow(MainFrame frame, int menu, int item) throws Exception {
		final JMenuItem menuItem = frame.getJMenuBar().getMenu(menu).getItem(item);
		// Waits on the event thread until the click has run, so the panel swap is done before the
		// content pane is read.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				menuItem.doClick();
			}
		});
		// Expects the swapped-in panel to be the content pane's first component.
		return frame.getContentPane().getComponent(0);
	}
}
