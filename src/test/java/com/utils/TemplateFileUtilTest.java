/*
 * Tests TemplateFileUtil in two ways. It reads sms and letter templates as lines from subfolders
 * of a base directory in a set encoding, and it cuts out the text between marker lines.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TemplateFileUtilTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final TemplateFileUtil templateUtil = new TemplateFileUtil();
	/**
	 * getDataBetweenKey ends each line with the platform line separator, so the expected strings
	 * are built with it.
	 */
	private final String nl = System.getProperty("line.separator");

	@Test
	public void readsTemplatesInTheSetEncodingFromTheirSubFolder() throws Exception {
		// Only sms/due.txt exists, written in TIS-620; the same encoding is set on the util so the
		// Thai lines decode back unchanged.
		FileUtils.writeStringToFile(new File(folder.getRoot(), "sms/due.txt"), "เรียน\nคุณ", "TIS-620");
		templateUtil.setBaseDir(folder.getRoot().getPath() + File.separator);
		templateUtil.setEncoding("TIS-620");

		// The name is resolved under the sms folder even with a leading slash. The letter folder
		// has no due.txt, so an empty list is expected rather than an error.
		assertEquals(Arrays.asList("เรียน", "คุณ"), templateUtil.readSmsTemplate("/due.txt"));
		assertTrue(templateUtil.readLetterTemplate("due.txt").isEmpty());
	}

	@Test
	public void takesTheDataBetweenKeyLines() {
		List<String> template = Arrays.asList("head", "#", "a", "#", "b", "#", "tail");

		// Takes everything from the first # to the last #, including the inner # line, each
		// followed by a separator, so head and tail are left out.
		assertEquals("a" + nl + "#" + nl + "b" + nl, templateUtil.getDataBetweenKey(template, "#").toString());
		// Gives only the text between the last two # lines, with no line separator.
		assertEquals("b", templateUtil.getLastDataBetweenKey(template, "#").toString());
		// A key that never appears, an empty key or a null key all give an empty result.
		assertEquals("", templateUtil.getDataBetweenKey(template, "none").toString());
		assertEquals("", templateUtil.getDataBetweenKey(template, "").toString());
		assertEquals("", templateUtil.getLastDataBetweenKey(template, null).toString());
	}
}
