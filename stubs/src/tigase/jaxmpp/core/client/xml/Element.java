// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): an XML
// element of a stanza (name, namespace, attributes, children, text). Text is kept unescaped;
// getAsString() escapes it for the wire.
package tigase.jaxmpp.core.client.xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import tigase.jaxmpp.core.client.xmpp.utils.EscapeUtils;

public class Element {

    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final List<Element> children = new ArrayList<>();
    private String value;
    private Element parent;

    public Element(String name) {
        this(name, null, null);
    }

    public Element(String name, String value, String xmlns) {
        this.name = name;
        this.value = value;
        if (xmlns != null) {
            attributes.put("xmlns", xmlns);
        }
    }

    /**
     * Copies another element (deep), keeping its name, attributes, text and children.
     */
    protected Element(Element source) {
        this.name = source.name;
        this.value = source.value;
        this.attributes.putAll(source.attributes);
        for (Element c : source.children) {
            Element copy = new Element(c);
            copy.parent = this;
            children.add(copy);
        }
    }

    public String getName() throws XMLException {
        return name;
    }

    public String getXMLNS() throws XMLException {
        String ns = attributes.get("xmlns");
        if (ns == null && parent != null) {
            return parent.getXMLNS();
        }
        return ns;
    }

    public String getAttribute(String attName) throws XMLException {
        return attributes.get(attName);
    }

    public void setAttribute(String attName, String attValue) throws XMLException {
        if (attValue == null) {
            attributes.remove(attName);
        } else {
            attributes.put(attName, attValue);
        }
    }

    public void removeAttribute(String attName) throws XMLException {
        attributes.remove(attName);
    }

    public Map<String, String> getAttributes() throws XMLException {
        return Collections.unmodifiableMap(attributes);
    }

    public String getValue() throws XMLException {
        return value;
    }

    public void setValue(String value) throws XMLException {
        this.value = value;
    }

    public Element getParent() throws XMLException {
        return parent;
    }

    public Element addChild(Element child) throws XMLException {
        if (child == null) {
            throw new XMLException("child is null");
        }
        child.parent = this;
        children.add(child);
        return child;
    }

    public void removeChild(Element child) throws XMLException {
        if (children.remove(child)) {
            child.parent = null;
        }
    }

    public List<Element> getChildren() throws XMLException {
        return Collections.unmodifiableList(children);
    }

    public List<Element> getChildren(String name) throws XMLException {
        List<Element> result = new ArrayList<>();
        for (Element c : children) {
            if (c.name.equals(name)) {
                result.add(c);
            }
        }
        return result;
    }

    public Element getFirstChild() throws XMLException {
        return children.isEmpty() ? null : children.get(0);
    }

    public Element getFirstChild(String name) throws XMLException {
        for (Element c : children) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        return null;
    }

    /**
     * The first child with this name in this namespace, or null.
     */
    public Element getChildrenNS(String name, String xmlns) throws XMLException {
        for (Element c : children) {
            if (c.name.equals(name) && xmlns != null && xmlns.equals(c.getXMLNS())) {
                return c;
            }
        }
        return null;
    }

    /**
     * The text of the named child, or null when there is no such child.
     */
    protected String getChildElementValue(String name) throws XMLException {
        Element c = getFirstChild(name);
        return c == null ? null : c.getValue();
    }

    /**
     * Sets the text of the named child, adding it when missing; null removes the child.
     */
    protected void setChildElementValue(String name, String value) throws XMLException {
        Element c = getFirstChild(name);
        if (value == null) {
            if (c != null) {
                removeChild(c);
            }
            return;
        }
        if (c == null) {
            c = addChild(new Element(name));
        }
        c.setValue(value);
    }

    /**
     * The element as XML text, with attribute values and text escaped.
     */
    public String getAsString() throws XMLException {
        StringBuilder sb = new StringBuilder();
        write(sb);
        return sb.toString();
    }

    private void write(StringBuilder sb) {
        sb.append('<').append(name);
        for (Map.Entry<String, String> a : attributes.entrySet()) {
            if ("xmlns".equals(a.getKey()) && parent != null && a.getValue().equals(parentNs())) {
                continue;
            }
            sb.append(' ').append(a.getKey()).append("=\"").append(EscapeUtils.escape(a.getValue())).append('"');
        }
        if (children.isEmpty() && (value == null || value.isEmpty())) {
            sb.append("/>");
            return;
        }
        sb.append('>');
        if (value != null) {
            sb.append(EscapeUtils.escape(value));
        }
        for (Element c : children) {
            c.write(sb);
        }
        sb.append("</").append(name).append('>');
    }

    private String parentNs() {
        try {
            return parent.getXMLNS();
        } catch (XMLException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        write(sb);
        return sb.toString();
    }

    /**
     * Reads one XML element (a received stanza) into an element tree.
     */
    public static Element parse(String xml) throws XMLException {
        try {
            XMLInputFactory factory = XMLInputFactory.newFactory();
            factory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, true);
            factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            XMLStreamReader r = factory.createXMLStreamReader(new StringReader(xml));
            Element root = null;
            Element current = null;
            StringBuilder text = null;
            while (r.hasNext()) {
                int ev = r.next();
                if (ev == XMLStreamConstants.START_ELEMENT) {
                    Element e = new Element(r.getLocalName());
                    String ns = r.getNamespaceURI();
                    if (ns != null && !ns.isEmpty()) {
                        e.attributes.put("xmlns", ns);
                    }
                    for (int i = 0; i < r.getAttributeCount(); i++) {
                        String prefix = r.getAttributePrefix(i);
                        String attName = prefix == null || prefix.isEmpty() ? r.getAttributeLocalName(i)
                                : prefix + ":" + r.getAttributeLocalName(i);
                        e.attributes.put(attName, r.getAttributeValue(i));
                    }
                    if (current == null) {
                        root = e;
                    } else {
                        current.addChild(e);
                    }
                    current = e;
                    text = new StringBuilder();
                } else if (ev == XMLStreamConstants.CHARACTERS || ev == XMLStreamConstants.CDATA) {
                    if (text != null) {
                        text.append(r.getText());
                    }
                } else if (ev == XMLStreamConstants.END_ELEMENT) {
                    if (current != null && current.children.isEmpty() && text != null && text.length() > 0) {
                        current.value = text.toString();
                    }
                    text = null;
                    current = current == null ? null : current.parent;
                    if (current == null) {
                        break;
                    }
                }
            }
            r.close();
            if (root == null) {
                throw new XMLException("no element in " + xml);
            }
            return root;
        } catch (XMLStreamException e) {
            throw new XMLException("bad XML: " + e.getMessage(), e);
        }
    }
}
