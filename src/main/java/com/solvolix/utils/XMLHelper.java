/*
 * Parses a navigation table of contents with SAX into a flat list of NavPoint entries, a matching
 * list of their labels, and a map from label to id. startDocument creates the collections,
 * startElement opens an entry, characters gathers its label text, and endElement stores it. The
 * getters return null before parsing starts, and nested entries come out parent first.
 */
package com.solvolix.utils;

import com.base.data.protocol.TOCItem;
import com.solvolix.data.protocol.NavPoint;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHelper extends DefaultHandler {
    private NavPoint curentNavPoint = null;
    private ArrayList<TOCItem> navPointList;
    private ArrayList<String> navLabels;
    StringBuffer buf = new StringBuffer();
    private String preTag;
    private String currentLabel = "";
    HashMap<String, String> map;

    public ArrayList<TOCItem> getNavPointList() {
        return navPointList;
    }

    public ArrayList<String> getNavLabels() {
        return navLabels;
    }

    public HashMap<String, String> getMaps() {
        return map;
    }

    @Override
    public void startDocument() throws SAXException {
        navPointList = new ArrayList<>();
        navLabels = new ArrayList<>();
        map = new HashMap<>();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if ("navPoint".equals(qName)) {
            // A nested navPoint starts after its parent's label and content, so the parent is
            // recorded (before its children) ahead of the child replacing it.
            if (curentNavPoint != null) {
                endElement(uri, localName, qName);
            }
            curentNavPoint = new NavPoint();
            currentLabel = "";
            // Attributes are read by position: with one it is the id, and with two the first is
            // the id and the second the play order; other counts leave both unset.
            if (attributes.getLength() == 1) {
                curentNavPoint.setId(attributes.getValue(0));
            } else if (attributes.getLength() == 2) {
                curentNavPoint.setId(attributes.getValue(0));
                curentNavPoint.setPlayOrder(attributes.getValue(1));
            }
        } else if ("navLabel".equals(qName)) {
            preTag = qName;
        } else if ("text".equals(qName)) {
            preTag = qName;
        } else if ("content".equals(qName)) {
            // A content element must sit inside an open navPoint, since curentNavPoint is
            // dereferenced; its first attribute is taken as the source.
            curentNavPoint.setContentSrc(attributes.getValue(0));
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (curentNavPoint != null && preTag != null) {
            String theString = new String(ch, start, length);
            if ("text".equals(preTag)) {
                // A parser may split the text over several calls, so the pieces are appended.
                currentLabel += theString;
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if ("text".equals(qName)) {
            preTag = null;
        }
        // A parent's own closing tag arrives after its last child has set curentNavPoint to null,
        // so this check keeps the parent from being stored twice.
        if (curentNavPoint != null && "navPoint".equals(qName)) {
            curentNavPoint.setNavLabel(currentLabel);
            // Labels and entries are added together (a parent when its first child starts), so both
            // lists stay index-aligned.
            navLabels.add(currentLabel);
            navPointList.add(curentNavPoint);
            // Keyed by label, so a repeated label keeps the later entry's id.
            map.put(curentNavPoint.getNavLabel(), curentNavPoint.getId());
            curentNavPoint = null;
            preTag = null;
        }
    }
}
