/*
 * Loads SMS, letter and email templates as lists of lines from baseDir plus a fixed subfolder,
 * decoded with the configured encoding. It also extracts the lines that sit between marker lines
 * equal to a key. setBaseDir and setEncoding must be called before reading, and a file that cannot
 * be read yields an empty list.
 */
package com.utils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public final class TemplateFileUtil
{
	private static final String PATH_SMS = "sms/";

	private static final String PATH_LETTER = "letter/";

	private static final String PATH_EMAIL = "email/";

	private final String lineSeparator = System.getProperty("line.separator");
	private final Logger log = Logger.getLogger(getClass());
	private String baseDir;
	private String encoding;

	public List<String> readSmsTemplate(String filename)
	{
		String path = this.buildPath(PATH_SMS, filename);
		return this.getFile(path);
	}

	public List<String> readLetterTemplate(String filename)
	{
		String path = this.buildPath(PATH_LETTER, filename);
		return this.getFile(path);
	}

	public List<String> readEmailTemplate(String filename)
	{
		String path = this.buildPath(PATH_EMAIL, filename);
		return this.getFile(path);
	}

	public void setBaseDir(String baseDir)
	{
		this.baseDir = baseDir;
	}

	public void setEncoding(String encoding)
	{
		this.encoding = encoding;
	}

	/**
	 * Drops one leading slash and joins baseDir, parent and file with no added separators. For
	 * example, baseDir "/t/", parent "sms/" and file "/a.txt" give "/t/sms/a.txt" before separator
	 * conversion.
	 */
	protected String buildPath(String parent, String file)
	{
		if (StringUtils.startsWith(file, "/"))
		{
			file = StringUtils.substring(file, 1);
		}
		StringBuffer sb = new StringBuffer();
		sb.append(baseDir);
		sb.append(parent);
		sb.append(file);
		return FilenameUtils.separatorsToSystem(sb.toString());
	}

	@SuppressWarnings("unchecked")
	protected List<String> getFile(String path)
	{
		File file = new File(path);
		try
		{
			return FileUtils.readLines(file, this.encoding);
		}
		catch (IOException ioe)
		{
			log.error("cannot open file " + path + " error is " + ioe);
			// The shared immutable empty list is returned, so callers cannot add to it.
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * The first line equal to key sets begin to the index after it, and each later key line moves
	 * end to the line before it, so with several markers the block runs up to the last one. For
	 * [K, a, b, K] with key K, begin is 1 and end is 2, giving "a" and "b", each followed by the
	 * line separator. One marker, or two adjacent markers, give an empty buffer.
	 */
	public StringBuffer getDataBetweenKey(List<String> templateData, String key)
	{
		StringBuffer data = new StringBuffer();
		if (StringUtils.isEmpty(key))
		{
			log.warn("key is null");
			return data;
		}
		int begin = -1;
		int end = -1;
		for (int i = 0; i < templateData.size(); i++)
		{
			if (key.equals(templateData.get(i)))
			{
				if (begin >= 0)
				{
					end = i - 1;
				}
				else
				{
					begin = i + 1;
				}
			}
		}
		if (begin >= 0 && end >= 0)
		{
			for (int i = begin; i <= end; i++)
			{
				data.append(templateData.get(i));
				data.append(this.lineSeparator);
			}
		}
		return data;
	}

	/**
	 * Finds the same bounds as getDataBetweenKey but appends only the line at end, with no
	 * separator, so for [K, a, b, K] the result is "b". With adjacent markers [K, K], end is 0, so
	 * the marker line itself is returned.
	 */
	public StringBuffer getLastDataBetweenKey(List<String> templateData, String key)
	{
		StringBuffer data = new StringBuffer();
		if (StringUtils.isEmpty(key))
		{
			log.warn("key is null");
			return data;
		}
		int begin = -1;
		int end = -1;
		for (int i = 0; i < templateData.size(); i++)
		{
			if (key.equals(templateData.get(i)))
			{
				if (begin >= 0)
				{
					end = i - 1;
				}
				else
				{
					begin = i + 1;
				}
			}
		}
		if (begin >= 0 && end >= 0)
		{
			data.append(templateData.get(end));
		}
		return data;
	}
}
