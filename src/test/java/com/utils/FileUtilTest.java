/*
 * Tests FileUtil against a fresh temporary folder, set as its base directory before each test.
 * Files are saved under the base with relative paths, searched for by name, and written and read
 * back by full path. The tests check the TIS-620 text encoding, raw bytes, and the false results
 * for missing files or folders.
 */
package com.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final FileUtil fileUtil = new FileUtil();
	private String base;

	@Before
	public void setUp() {
		// The base ends in a separator because saved paths are expected to be the base followed
		// directly by the relative path.
		base = folder.getRoot().getPath() + File.separator;
		fileUtil.setBaseDir(base);
	}

	@Test
	public void saveFileWritesTextInTis620AndBytesUnderTheBaseFolder() throws Exception {
		// The leading slash is dropped and the letter subfolder is created, as the expected path
		// is base, letter, separator, a.txt.
		String path = fileUtil.saveFile("/letter/a.txt", "แจ้งหนี้");
		assertEquals(base + "letter" + File.separator + "a.txt", path);
		// Reading the raw bytes as TIS-620 checks the encoding actually written to disk.
		assertEquals("แจ้งหนี้", new String(FileUtils.readFileToByteArray(new File(path)), "TIS-620"));

		byte[] data = {1, 2, 3};
		assertArrayEquals(data, FileUtils.readFileToByteArray(new File(fileUtil.saveFile("b.bin", data))));
	}

	@Test
	public void searchFileFindsAFileByName() {
		fileUtil.saveFile("a.txt", "a");
		assertTrue(fileUtil.searchFile(base, "a.txt"));
		assertFalse(fileUtil.searchFile(base, "b.txt"));
		// A folder that does not exist gives false rather than an exception.
		assertFalse(fileUtil.searchFile(base + "none", "a.txt"));
	}

	@Test
	public void writeFileWithpathThenReadFileGivesTheTextBack() throws Exception {
		String path = base + "sms.txt";
		assertTrue(fileUtil.writeFileWithpath(path, "สวัสดี"));
		assertEquals("สวัสดี", fileUtil.readFile(path));
		// Writing into a folder that does not exist is expected to give false.
		assertFalse(fileUtil.writeFileWithpath(base + "none" + File.separator + "sms.txt", "สวัสดี"));
	}
}
