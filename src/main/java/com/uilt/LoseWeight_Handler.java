package com.uilt;

import com.Bean.LoseWeight;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads garb.xml: adds one LoseWeight per item of the dir whose name equals dirname, in the
 * file's order.
 */
public class LoseWeight_Handler extends DefaultHandler {
	private List<LoseWeight> info;
	private String dirname;
	private boolean inDir = false;

	public LoseWeight_Handler(List<LoseWeight> info, String dirname) {
		this.info = info;
		this.dirname = dirname;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		if ("dir".equals(qName)) {
			inDir = dirname.equals(attributes.getValue("name"));
		} else if (inDir && "item".equals(qName)) {
			info.add(new LoseWeight(attributes.getValue("name"),
					attributes.getValue("file")));
		}
	}
}
