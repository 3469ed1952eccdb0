/*
 * SAX callbacks that turn each navPoint element of a navigation XML into a NavPoint holding its
 * id, playOrder, content source and label text. startDocument creates the three results,
 * startElement opens a NavPoint, characters gathers its label text, and endElement files it into
 * the list, the label list and the label-to-id map. Only one NavPoint is open at a time.
 */
package com.veldatia.util;

import com.base.data.protocol.TOCItem;
import com.veldatia.data.protocol.NavPoint;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHelper extends DefaultHandler {

    /**
     * 集合，存取navPoints
     */
    private ArrayList<TOCItem> navPointList;
    /**
     * navpoint对象
     */
    private NavPoint curentNavPoint = null;
    /**
     * 标签Navlabel之上的前一个标签
     */
    private String preTag;
    /**
     * Labels in the order their navPoints were filed, one per entry of navPointList, duplicates
     * included.
     */
    private ArrayList<String> navLabels;
    StringBuffer buf = new StringBuffer();
    private String currentLabel = "";

    /**
     * Maps each label to its navPoint id; a later navPoint with the same label replaces the
     * earlier id.
     */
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
        // Each parse starts with new collections, so the getters return null before any parse and
        // lose the previous document's results after a new one.
        navPointList = new ArrayList<TOCItem>();
        navLabels = new ArrayList<String>();
        map = new HashMap<String, String>();
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        if ("navPoint".equals(qName)) {
            // A nested navPoint starts after its parent's label and content, so the parent is
            // recorded before the child replaces it.
            if (curentNavPoint != null) {
                endElement(uri, localName, qName);
            }
            curentNavPoint = new NavPoint();
            currentLabel = "";
            // Attributes are taken by name: id and playOrder. A missing one is left null.
            curentNavPoint.setId(attributes.getValue("id"));
            curentNavPoint.setPlayOrder(attributes.getValue("playOrder"));
        } else if ("navLabel".equals(qName)) {
            preTag = qName;
        } else if ("text".equals(qName)) {
            preTag = qName;
        } else if ("content".equals(qName)) {
            // The source is taken from the first attribute by position, not by name.
            curentNavPoint.setContentSrc(attributes.getValue(0));
        }
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        if (curentNavPoint != null && preTag != null) {
            String chunk = new String(ch, start, length);
            // Text counts only inside a text element, not directly under navLabel. SAX may split
            // one text node over several calls, hence the appending.
            if ("text".equals(preTag)) {
                currentLabel += chunk;
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        if ("text".equals(qName)) {
            // Clearing preTag keeps whitespace after the closing text tag out of the label.
            preTag = null;
        }
        if (curentNavPoint != null && "navPoint".equals(qName)) {
            curentNavPoint.setNavLabel(currentLabel);
            navLabels.add(currentLabel);
            navPointList.add(curentNavPoint);
            map.put(curentNavPoint.getNavLabel(), curentNavPoint.getId());
            // With no NavPoint open, a parent's own closing tag is ignored after its nested child
            // was filed.
            curentNavPoint = null;
            preTag = null;
        }
    }
}
