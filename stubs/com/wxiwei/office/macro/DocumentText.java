// Part of the wxiwei office engine stand-in (see Application): reads a document's text, page by page.
package com.wxiwei.office.macro;

import android.util.Xml;

import org.apache.poi.hslf.usermodel.HSLFShape;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hslf.usermodel.HSLFTextParagraph;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.sl.extractor.SlideShowExtractor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The text of a Word, Excel, PowerPoint or plain-text file as pages: slides and sheets are pages, Word pages end at
 * page breaks, and long pages are cut at paragraph ends. Word 2007+ files (docx, xlsx, pptx) are read from their XML
 * parts; the older binary ones through Apache POI.
 */
final class DocumentText {
    /**
     * Word and text pages come only from stored page breaks and cuts at about 3000 characters (at
     * a line end when one is found), not from laying the text out, so page counts can differ from
     * the office engine's.
     */
    private static final int PAGE_CHARS = 3000;
    private static final char PAGE_BREAK = '\f';

    private DocumentText() {
    }

    static List<String> read(byte[] bytes, String txtEncoding) throws IOException {
        if (bytes.length >= 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            Map<String, byte[]> parts = unzip(bytes);
            if (parts.containsKey("word/document.xml")) {
                return cut(docx(parts.get("word/document.xml")));
            }
            if (parts.containsKey("xl/workbook.xml")) {
                return xlsx(parts);
            }
            if (parts.containsKey("ppt/presentation.xml")) {
                return pptx(parts);
            }
            throw new IOException("not a Word, Excel or PowerPoint file");
        }
        if (bytes.length >= 8 && (bytes[0] & 0xff) == 0xD0 && (bytes[1] & 0xff) == 0xCF
                && (bytes[2] & 0xff) == 0x11 && (bytes[3] & 0xff) == 0xE0) {
            return ole2(bytes);
        }
        return cut(text(bytes, txtEncoding));
    }

    // ---- plain text

    private static String text(byte[] bytes, String encoding) {
        if (bytes.length >= 3 && (bytes[0] & 0xff) == 0xEF && (bytes[1] & 0xff) == 0xBB && (bytes[2] & 0xff) == 0xBF) {
            return new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8);
        }
        if (bytes.length >= 2 && (bytes[0] & 0xff) == 0xFF && (bytes[1] & 0xff) == 0xFE) {
            return new String(bytes, 2, bytes.length - 2, StandardCharsets.UTF_16LE);
        }
        if (bytes.length >= 2 && (bytes[0] & 0xff) == 0xFE && (bytes[1] & 0xff) == 0xFF) {
            return new String(bytes, 2, bytes.length - 2, StandardCharsets.UTF_16BE);
        }
        Charset charset = StandardCharsets.UTF_8;
        try {
            if (encoding != null && !encoding.isEmpty() && Charset.isSupported(encoding)) {
                charset = Charset.forName(encoding);
            }
        } catch (IllegalArgumentException ignored) {
            // not a charset name: UTF-8
        }
        return new String(bytes, charset).replace("\r\n", "\n").replace('\r', '\n');
    }

    /** Splits text at page-break characters, then cuts long pages at line ends. */
    private static List<String> cut(String text) {
        List<String> pages = new ArrayList<>();
        for (String part : text.split(String.valueOf(PAGE_BREAK), -1)) {
            String rest = part;
            while (rest.length() > PAGE_CHARS) {
                int end = rest.lastIndexOf('\n', PAGE_CHARS);
                if (end <= 0) {
                    end = PAGE_CHARS;
                }
                pages.add(rest.substring(0, end));
                rest = rest.substring(end).replaceFirst("^\n", "");
            }
            pages.add(rest);
        }
        while (pages.size() > 1 && pages.get(pages.size() - 1).trim().isEmpty()) {
            pages.remove(pages.size() - 1);
        }
        return pages;
    }

    // ---- Office Open XML (docx, xlsx, pptx)

    private static Map<String, byte[]> unzip(byte[] bytes) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                String name = entry.getName();
                if (!entry.isDirectory() && (name.endsWith(".xml") || name.endsWith(".rels"))) {
                    parts.put(name.startsWith("/") ? name.substring(1) : name, readAll(zip));
                }
            }
        }
        return parts;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static XmlPullParser parser(byte[] xml) throws IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new ByteArrayInputStream(xml), null);
            return parser;
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
    }

    private static String attr(XmlPullParser parser, String localName) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (localName.equals(parser.getAttributeName(i))) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    /** Word body text: paragraphs end with a new line; page breaks (set or last rendered) become PAGE_BREAK. */
    private static String docx(byte[] xml) throws IOException {
        StringBuilder out = new StringBuilder();
        XmlPullParser p = parser(xml);
        try {
            boolean inText = false;
            for (int event = p.getEventType(); event != XmlPullParser.END_DOCUMENT; event = p.next()) {
                if (event == XmlPullParser.START_TAG) {
                    switch (p.getName()) {
                        case "t": inText = true; break;
                        case "tab": out.append('\t'); break;
                        case "cr": out.append('\n'); break;
                        case "br": out.append("page".equals(attr(p, "type")) ? PAGE_BREAK : '\n'); break;
                        case "lastRenderedPageBreak": out.append(PAGE_BREAK); break;
                        default: break;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if (p.getName().equals("t")) {
                        inText = false;
                    } else if (p.getName().equals("p")) {
                        out.append('\n');
                    }
                } else if (event == XmlPullParser.TEXT && inText) {
                    out.append(p.getText());
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
        return out.toString().replace(PAGE_BREAK + "\n", "\n" + PAGE_BREAK).replaceAll("\f+", "\f")
                .replaceAll("^\f", "");
    }

    /** The targets of a part's relationships, by id, as paths inside the package. */
    private static Map<String, String> rels(Map<String, byte[]> parts, String relsPath, String baseDir)
            throws IOException {
        Map<String, String> targets = new HashMap<>();
        byte[] xml = parts.get(relsPath);
        if (xml == null) {
            return targets;
        }
        XmlPullParser p = parser(xml);
        try {
            for (int event = p.getEventType(); event != XmlPullParser.END_DOCUMENT; event = p.next()) {
                if (event == XmlPullParser.START_TAG && p.getName().equals("Relationship")) {
                    String target = attr(p, "Target");
                    if (target != null) {
                        targets.put(attr(p, "Id"), target.startsWith("/") ? target.substring(1) : baseDir + target);
                    }
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
        return targets;
    }

    /** The part paths that a list part names in order (sheets of a workbook, slides of a presentation). */
    private static List<String> ordered(Map<String, byte[]> parts, String listPart, String itemTag, String relsPath,
                                        String baseDir, String fallbackPattern) throws IOException {
        Map<String, String> targets = rels(parts, relsPath, baseDir);
        List<String> paths = new ArrayList<>();
        XmlPullParser p = parser(parts.get(listPart));
        try {
            for (int event = p.getEventType(); event != XmlPullParser.END_DOCUMENT; event = p.next()) {
                if (event == XmlPullParser.START_TAG && p.getName().equals(itemTag)) {
                    String path = targets.get(attr(p, "id"));
                    if (path != null && parts.containsKey(path)) {
                        paths.add(path);
                    }
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
        if (paths.isEmpty()) {
            Pattern pattern = Pattern.compile(fallbackPattern);
            TreeMap<Integer, String> numbered = new TreeMap<>();
            for (String name : parts.keySet()) {
                Matcher m = pattern.matcher(name);
                if (m.matches()) {
                    numbered.put(Integer.parseInt(m.group(1)), name);
                }
            }
            paths.addAll(numbered.values());
        }
        return paths;
    }

    private static List<String> xlsx(Map<String, byte[]> parts) throws IOException {
        List<String> shared = new ArrayList<>();
        byte[] sharedXml = parts.get("xl/sharedStrings.xml");
        if (sharedXml != null) {
            XmlPullParser p = parser(sharedXml);
            try {
                StringBuilder item = null;
                boolean inText = false;
                for (int event = p.getEventType(); event != XmlPullParser.END_DOCUMENT; event = p.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        if (p.getName().equals("si")) {
                            item = new StringBuilder();
                        } else if (p.getName().equals("t")) {
                            inText = true;
                        } else if (p.getName().equals("rPh")) {
                            inText = false;
                            skip(p);
                        }
                    } else if (event == XmlPullParser.END_TAG) {
                        if (p.getName().equals("t")) {
                            inText = false;
                        } else if (p.getName().equals("si") && item != null) {
                            shared.add(item.toString());
                        }
                    } else if (event == XmlPullParser.TEXT && inText && item != null) {
                        item.append(p.getText());
                    }
                }
            } catch (XmlPullParserException e) {
                throw new IOException(e);
            }
        }
        List<String> pages = new ArrayList<>();
        for (String sheet : ordered(parts, "xl/workbook.xml", "sheet", "xl/_rels/workbook.xml.rels", "xl/",
                "xl/worksheets/sheet(\\d+)\\.xml")) {
            pages.add(sheet(parts.get(sheet), shared));
        }
        return pages.isEmpty() ? cut("") : pages;
    }

    private static void skip(XmlPullParser p) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = p.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                return;
            }
        }
    }

    /** A sheet as rows of tab-separated cells. */
    private static String sheet(byte[] xml, List<String> shared) throws IOException {
        StringBuilder out = new StringBuilder();
        XmlPullParser p = parser(xml);
        try {
            String type = null;
            int column = 0;
            int cellColumn = 0;
            StringBuilder value = null;
            boolean inValue = false;
            for (int event = p.getEventType(); event != XmlPullParser.END_DOCUMENT; event = p.next()) {
                if (event == XmlPullParser.START_TAG) {
                    switch (p.getName()) {
                        case "row": column = 0; break;
                        case "c":
                            type = attr(p, "t");
                            cellColumn = columnOf(attr(p, "r"), column);
                            value = new StringBuilder();
                            break;
                        case "v":
                        case "t": inValue = value != null; break;
                        default: break;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    switch (p.getName()) {
                        case "v":
                        case "t": inValue = false; break;
                        case "c":
                            String text = value == null ? "" : value.toString();
                            // Values are shown as stored in v: formulas are not recalculated and
                            // number formats are not applied, so a date cell shows its serial
                            // number, while the binary path below formats cells through
                            // DataFormatter.
                            if ("s".equals(type)) {
                                try {
                                    text = shared.get(Integer.parseInt(text.trim()));
                                } catch (RuntimeException e) {
                                    text = "";
                                }
                            } else if ("b".equals(type)) {
                                text = "1".equals(text.trim()) ? "TRUE" : "FALSE";
                            }
                            if (!text.isEmpty()) {
                                while (column < cellColumn) {
                                    out.append('\t');
                                    column++;
                                }
                                out.append(text);
                            }
                            value = null;
                            break;
                        case "row": out.append('\n'); break;
                        default: break;
                    }
                } else if (event == XmlPullParser.TEXT && inValue) {
                    value.append(p.getText());
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
        return out.toString();
    }

    /** The 0-based column of a cell reference such as "C7", or the given column when there is none. */
    private static int columnOf(String ref, int fallback) {
        if (ref == null) {
            return fallback;
        }
        int col = 0;
        int i = 0;
        while (i < ref.length() && Character.isLetter(ref.charAt(i))) {
            col = col * 26 + (Character.toUpperCase(ref.charAt(i)) - 'A' + 1);
            i++;
        }
        return i == 0 ? fallback : col - 1;
    }

    private static List<String> pptx(Map<String, byte[]> parts) throws IOException {
        List<String> pages = new ArrayList<>();
        for (String slide : ordered(parts, "ppt/presentation.xml", "sldId", "ppt/_rels/presentation.xml.rels",
                "ppt/", "ppt/slides/slide(\\d+)\\.xml")) {
            StringBuilder out = new StringBuilder();
            XmlPullParser p = parser(parts.get(slide));
            try {
                boolean inText = false;
                for (int event = p.getEventType(); event != XmlPullParser.END_DOCUMENT; event = p.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        if (p.getName().equals("t")) {
                            inText = true;
                        } else if (p.getName().equals("br")) {
                            out.append('\n');
                        }
                    } else if (event == XmlPullParser.END_TAG) {
                        if (p.getName().equals("t")) {
                            inText = false;
                        } else if (p.getName().equals("p")) {
                            out.append('\n');
                        }
                    } else if (event == XmlPullParser.TEXT && inText) {
                        out.append(p.getText());
                    }
                }
            } catch (XmlPullParserException e) {
                throw new IOException(e);
            }
            pages.add(out.toString().trim());
        }
        return pages.isEmpty() ? cut("") : pages;
    }

    // ---- older binary files (doc, xls, ppt) through Apache POI

    private static List<String> ole2(byte[] bytes) throws IOException {
        try (POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(bytes))) {
            DirectoryNode root = fs.getRoot();
            if (root.hasEntry("WordDocument")) {
                StringBuilder out = new StringBuilder();
                try (WordExtractor extractor = new WordExtractor(fs)) {
                    for (String paragraph : extractor.getParagraphText()) {
                        out.append(paragraph.replace("\r\n", "\n").replace('\r', '\n'));
                    }
                }
                return cut(out.toString());
            }
            if (root.hasEntry("Workbook") || root.hasEntry("WORKBOOK") || root.hasEntry("Book")) {
                List<String> pages = new ArrayList<>();
                DataFormatter formatter = new DataFormatter();
                try (HSSFWorkbook workbook = new HSSFWorkbook(fs)) {
                    for (Sheet sheet : workbook) {
                        StringBuilder out = new StringBuilder();
                        for (Row row : sheet) {
                            int column = 0;
                            for (Cell cell : row) {
                                String text = formatter.formatCellValue(cell);
                                if (text.isEmpty()) {
                                    continue;
                                }
                                while (column < cell.getColumnIndex()) {
                                    out.append('\t');
                                    column++;
                                }
                                out.append(text);
                            }
                            out.append('\n');
                        }
                        pages.add(out.toString());
                    }
                }
                return pages.isEmpty() ? cut("") : pages;
            }
            if (root.hasEntry("PowerPoint Document")) {
                List<String> pages = new ArrayList<>();
                try (HSLFSlideShow show = new HSLFSlideShow(fs);
                     SlideShowExtractor<HSLFShape, HSLFTextParagraph> extractor = new SlideShowExtractor<>(show)) {
                    for (HSLFSlide slide : show.getSlides()) {
                        pages.add(extractor.getText(slide).trim());
                    }
                }
                return pages.isEmpty() ? cut("") : pages;
            }
        }
        throw new IOException("not a Word, Excel or PowerPoint file");
    }
}
