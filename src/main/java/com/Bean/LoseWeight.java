package com.Bean;

import java.io.Serializable;

/**
 * One entry of a category: its name and its file, the asset path without extension.
 */
public class LoseWeight implements Serializable {
	private String name;
	private String file;

	public LoseWeight(String name, String file) {
		this.name = name;
		this.file = file;
	}

	public String getName() {
		return name;
	}

	public String getFile() {
		return file;
	}
}
