/*
 * Writes and reads files. saveFile joins a relative path to baseDir, converts separators for the
 * host system, writes bytes or TIS-620 text, and returns the full path, so setBaseDir must be
 * called first. The other public methods take full paths: searchFile checks one directory for an
 * exact name, while writeFileWithpath and readFile use the platform default charset.
 */
package com.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public final class FileUtil {

	private final Logger log = Logger.getLogger(getClass());
	private String baseDir;

	/**
	 * @param path a relevant path
	 * @return full path name.
	 */
	public String saveFile(String path, byte[] fileData) {
		String absolutePath = this.buildPath(path);
		this.writeFile(absolutePath, fileData);
		return absolutePath;
	}

	public String saveFile(String path, String fileData) {
		String absolutePath = this.buildPath(path);
		this.writeFile(absolutePath, fileData);
		return absolutePath;
	}

	/**
	 * Strips one leading slash and appends the rest directly, so baseDir must end with its own
	 * separator. With baseDir "/data/" and "/out/a.txt" the result is "/data/out/a.txt". A null
	 * baseDir is appended as the text "null".
	 */
	protected String buildPath(String file) {
		if (StringUtils.startsWith(file, "/")) {
			file = StringUtils.substring(file, 1);
		}
		StringBuffer sb = new StringBuffer();
		sb.append(baseDir);
		sb.append(file);
		return FilenameUtils.separatorsToSystem(sb.toString());
	}

	/**
	 * Failures are only logged, so the byte form of saveFile still returns the path even when
	 * nothing was written.
	 */
	protected void writeFile(String path, byte[] data) {
		File file = new File(path);
		try {
			FileUtils.writeByteArrayToFile(file, data);
		} catch (IOException ioe) {
			log.error("cannot write file " + path + " error is " + ioe);
		}
	}

	/**
	 * Returns true only after the whole text has been written in TIS-620. Any IOException is
	 * logged and gives false.
	 */
	public boolean writeFile(String path, String text) {
		File file = new File(path);
		boolean status = false;
		try {
			FileUtils.writeStringToFile(file, text, "TIS-620");
			status = true;
		} catch (IOException ioe) {
			log.error("cannot write file " + path + " error is " + ioe);
		}
		return status;
	}

	public void setBaseDir(String baseDir) {
		this.baseDir = baseDir;
	}
	
	/**
	 * Returns true when a regular file directly inside path is named exactly fileNameToSearch.
	 * Subdirectories are not searched, and a missing directory yields a null listing and so false.
	 */
	public boolean searchFile(String path ,String fileNameToSearch) {
		
		boolean search = false;
		String fileName = "";
		
		try {
		    File srcLocalFile = new File(path);
		    File[] listOfFiles = srcLocalFile.listFiles();
		    
		    if (listOfFiles != null && listOfFiles.length > 0) {
		    	for (int i = 0; i < listOfFiles.length; i++) {
		    		if (listOfFiles[i].isFile()) {
		    			fileName = listOfFiles[i].getName();
		    			
		    			if (fileName.equals(fileNameToSearch)) {
		    				search = true;
		    				break;
		    			}
		    				
		    		}
		    	}
		    }
		    
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		return search;
	}
	
	public boolean writeFileWithpath(String path, String data) {
		BufferedWriter writer = null;
		try {
					
			File file = new File(path);
									
	        writer = new BufferedWriter(new FileWriter(file));
	        writer.write(data);
	        writer.close();
	        return true;
			
		} catch (Exception e) {
			e.printStackTrace();
			
		} finally {
			try {writer.close();} catch (Exception e) {}
		}
		
		return false;
	}
	
	public String readFile(String filename) throws IOException {
		String content = null;
		File file = new File(filename);
		FileReader reader = null;
		try {
			reader = new FileReader(file);
			// The buffer is sized from the file length in bytes and filled by a single read call.
			// The returned string keeps only the chars that this one call delivered.
			char[] chars = new char[(int) file.length()];
			int length = reader.read(chars);
			content = new String(chars, 0, length);
			reader.close();
		} catch (IOException e) {
			// A failure to open or read is printed and null is returned. Only the close in the
			// finally block can throw to the caller.
			e.printStackTrace();
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
		return content;
	}
}
