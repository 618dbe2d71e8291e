/*
 * Runs the split and merge jobs end to end on files in a temporary folder, then compares the
 * rebuilt file with the original byte for byte. Some tests call FileSplitter and FileMerger
 * directly, starting each job and joining it before checking the output. Others drive SplitPanel
 * and MergePanel: they reach the panels' private components by reflection and click on the event
 * thread. They then poll until the start button is enabled again and read the status label.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The split and merge jobs, run through FileSplitter and FileMerger as the panels start them.
 */
public class SplitMergeTest {

	/**
	 * Each test gets a fresh root folder, so file names can repeat across tests.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private static byte[] randomBytes(int length) {
		byte[] bytes = new byte[length];
		// Seeding with the length makes the bytes the same on every run for a given size, so a
		// failure can be repeated.
		new Random(length).nextBytes(bytes);
		return bytes;
	}

	private static void split(File file, String outputDir, String size) throws Exception {
		FileSplitter splitter = new FileSplitter(new SplitPanel());
		// The size is in kilobytes, so "2" means parts of at most 2048 bytes.
		splitter.setParameters(file.getAbsolutePath(), outputDir, size, "Kilo Bytes");
		splitter.start();
		// Joining waits for the job to end, so the assertions below read finished files.
		splitter.join();
	}

	private static void merge(File list, String destDir) throws Exception {
		FileMerger merger = new FileMerger(new MergePanel());
		merger.setPaths(list.getAbsolutePath(), destDir);
		merger.start();
		merger.join();
	}

	@Test
	public void splitsIntoAnotherDirectoryAndMergesBesideTheList() throws Exception {
		byte[] original = randomBytes(5000);
		File file = new File(temp.newFolder("in"), "data.bin");
		Files.write(file.toPath(), original);
		File outDir = new File(temp.getRoot(), "parts");

		split(file, outDir.getAbsolutePath(), "2");

		// 5000 bytes cut at 2048 gives 2048, 2048 and 5000 − 4096 = 904 for the last part.
		assertEquals(2048, new File(outDir, "data.bin.0.split").length());
		assertEquals(2048, new File(outDir, "data.bin.1.split").length());
		assertEquals(904, new File(outDir, "data.bin.2.split").length());
		assertEquals(Arrays.asList("data.bin.0.split", "data.bin.1.split", "data.bin.2.split"),
				Files.readAllLines(new File(outDir, "data.bin.merge").toPath()));
		assertEquals("copy /B \"data.bin.0.split\"+\"data.bin.1.split\"+\"data.bin.2.split\" /B \"data.bin\"",
				new String(Files.readAllBytes(new File(outDir, "data.bin.bat").toPath()), StandardCharsets.UTF_8));

		// A null destination is expected to put the rebuilt file in the list's own folder, as
		// checked next.
		merge(new File(outDir, "data.bin.merge"), null);

		assertArrayEquals(original, Files.readAllBytes(new File(outDir, "data.bin").toPath()));
	}

	@Test
	public void mergesMoreThanAHundredPartsIntoAnotherDirectory() throws Exception {
		File partDir = temp.newFolder("parts");
		List<String> lines = new ArrayList<>();
		byte[] expected = new byte[0];
		// Parts hold 10 to 159 bytes, so any dropped, repeated or reordered part changes the
		// length or content of the result.
		for (int i = 0; i < 150; i++) {
			byte[] part = randomBytes(10 + i);
			Files.write(new File(partDir, "big.dat." + i + ".split").toPath(), part);
			lines.add("big.dat." + i + ".split");
			// A blank line after part 60 must be passed over without adding any bytes.
			if (i == 60) {
				lines.add("");
			}
			// Appends this part to the expected result, in the same order as the list.
			byte[] joined = Arrays.copyOf(expected, expected.length + part.length);
			System.arraycopy(part, 0, joined, expected.length, part.length);
			expected = joined;
		}
		File list = new File(partDir, "big.dat.merge");
		Files.write(list.toPath(), lines);
		File destDir = new File(temp.getRoot(), "out");

		merge(list, destDir.getAbsolutePath());

		assertArrayEquals(expected, Files.readAllBytes(new File(destDir, "big.dat").toPath()));
	}

	@Test
	public void writtenShellScriptRebuildsTheFile() throws Exception {
		byte[] original = randomBytes(3000);
		File dir = temp.newFolder("beside");
		// The apostrophe, space and dollar sign check that the script quotes the name so the shell
		// takes it literally.
		File file = new File(dir, "Tom's Budget $2026.xls");
		Files.write(file.toPath(), original);

		// An empty output directory writes the parts and scripts beside the file.
		split(file, "", "1");
		// With the original gone, a passing check shows the script rebuilt it.
		file.delete();
		Process sh = new ProcessBuilder("sh", file.getName() + ".sh").directory(dir).inheritIO().start();

		assertEquals(0, sh.waitFor());
		assertArrayEquals(original, Files.readAllBytes(file.toPath()));
	}

	/** The panel's own component of that name, as the user sees it. */
	private static Object part(JPanel panel, String name) throws Exception {
		// getDeclaredField looks only on the panel's own class, so the name must be a field
		// declared there.
		Field field = panel.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(panel);
	}

	/** Clicks on the event thread, as a user's click runs. */
	private static void click(final Object button) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((AbstractButton) button).doClick();
			}
		});
	}

	/** Starts the panel's job and returns its status once the start button is enabled again. */
	private static String startAndWait(JPanel panel) throws Exception {
		AbstractButton start = (AbstractButton) part(panel, "startButton");
		click(start);
		// Waits at most 100 × 100 ms, about ten seconds, before the assertion gives up.
		for (int i = 0; i < 100 && !start.isEnabled(); i++) {
			Thread.sleep(100);
		}
		assertTrue("the start button is enabled again", start.isEnabled());
		return ((JLabel) part(panel, "statusLabel")).getText();
	}

	@Test
	public void splitPanelWritesBesideTheFileWhenTheOtherDirectoryIsUnticked() throws Exception {
		File file = new File(temp.newFolder("in"), "data.bin");
		Files.write(file.toPath(), randomBytes(3000));
		File chosen = new File(temp.getRoot(), "chosen");
		SplitPanel panel = new SplitPanel();
		((JTextField) part(panel, "sourcePathField")).setText(file.getAbsolutePath());
		((JTextField) part(panel, "maxSizeField")).setText("1");
		click(part(panel, "otherDirCheckBox"));
		((JTextField) part(panel, "destPathField")).setText(chosen.getAbsolutePath());
		// Unticking again must make the panel ignore the typed directory, so nothing is created
		// there.
		click(part(panel, "otherDirCheckBox"));

		assertEquals("Status:Splitting Completed", startAndWait(panel));
		assertTrue(new File(file.getParentFile(), "data.bin.merge").exists());
		assertFalse(chosen.exists());
	}

	@Test
	public void failedSplitAndMergeAreShownAndCanStartAgain() throws Exception {
		File file = new File(temp.newFolder("in"), "data.bin");
		Files.write(file.toPath(), randomBytes(3000));
		SplitPanel split = new SplitPanel();
		((JTextField) part(split, "sourcePathField")).setText(file.getAbsolutePath());
		((JTextField) part(split, "maxSizeField")).setText("1");
		click(part(split, "otherDirCheckBox"));
		((JTextField) part(split, "destPathField")).setText(temp.getRoot() + "/no/such");
		assertEquals("Status:Splitting Failed", startAndWait(split));

		File list = new File(file.getParentFile(), "lost.merge");
		// The list names a part that was never written, so the merge cannot read it.
		Files.write(list.toPath(), Arrays.asList("lost.0.split"));
		MergePanel merge = new MergePanel();
		((JTextField) part(merge, "mergePathField")).setText(list.getAbsolutePath());
		assertEquals("Status:Merging Failed", startAndWait(merge));
	}
}
