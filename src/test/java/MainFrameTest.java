import static org.junit.Assert.assertTrue;

import javax.swing.JMenuBar;

import org.junit.Test;

/**
 * The start job: the window opens as main opens it, and each menu item swaps its panel in.
 */
public class MainFrameTest {

	@Test
	public void eachMenuItemSwapsInItsPanel() {
		MainFrame frame = new MainFrame();
		frame.setVisible(true);
		try {
			JMenuBar menuBar = frame.getJMenuBar();
			menuBar.getMenu(0).getItem(0).doClick();
			assertTrue(frame.getContentPane().getComponent(0) instanceof SplitPanel);
			menuBar.getMenu(0).getItem(1).doClick();
			assertTrue(frame.getContentPane().getComponent(0) instanceof MergePanel);
			menuBar.getMenu(1).getItem(0).doClick();
			assertTrue(frame.getContentPane().getComponent(0) instanceof HelpPanel);
			menuBar.getMenu(1).getItem(1).doClick();
			assertTrue(frame.getContentPane().getComponent(0) instanceof AboutPanel);
		} finally {
			frame.dispose();
		}
	}
}
