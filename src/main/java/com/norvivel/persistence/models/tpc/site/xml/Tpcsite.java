/*
 * Maps the tpcsite XML document onto nested JAXB classes. The root holds a global string and a
 * Pages wrapper, Pages holds a list of Page, and each Page holds optional background, logo, title,
 * title list, bullets, paragraph, condition and boxes parts. Every class uses field access, so
 * JAXB reads and writes the protected fields directly, and the getters and setters serve Java
 * callers only. Child elements take their XML names from the field names and are written in
 * propOrder order, while colours, URLs, alignments and ids travel as attributes. List getters
 * create their list lazily and return the live list.
 */
package com.norvivel.persistence.models.tpc.site.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * With field access, an element field missing from propOrder, or a propOrder entry with no
 * matching field, makes JAXB reject the class when the context is built, so the field list and
 * propOrder must change together.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "global",
        "pages"
})
@XmlRootElement(name = "tpcsite")
public class Tpcsite {

    // required only marks the element as mandatory in a generated schema; unmarshalling without
    // schema validation leaves global null when the element is absent.
    @XmlElement(required = true)
    protected String global;
    // Wrapper element whose only content is the repeated page children; null when the document has
    // no pages element.
    @XmlElement(required = true)
    protected Tpcsite.Pages pages;

    public String getGlobal() {
        return global;
    }

    public void setGlobal(String value) {
        this.global = value;
    }

    public Tpcsite.Pages getPages() {
        return pages;
    }

    // Replaces the whole wrapper; a null value makes marshalling leave out the pages element
    // entirely.
    public void setPages(Tpcsite.Pages value) {
        this.pages = value;
    }

    // Anonymous type for the pages element, which holds nothing but the list of page entries.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "page"
    })
    public static class Pages {

        // The element name page comes from the field name; each page element becomes one entry,
        // kept in document order.
        protected List<Tpcsite.Pages.Page> page;

        // Creates an empty list on first call when unmarshalling found no page elements, and
        // returns the stored list, so callers add or remove pages through it, since there is no
        // setter.
        public List<Tpcsite.Pages.Page> getPage() {
            if (page == null) {
                page = new ArrayList<>();
            }
            return this.page;
        }


        // One screen of the site. None of its child elements is marked required, so after
        // unmarshalling any of these fields may be null and readers must check each one before
        // use.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "pagebackground",
                "logo",
                "titles",
                "title",
                "bullets",
                "paragraph",
                "condition",
                "boxes"
        })
        public static class Page {

            protected Tpcsite.Pages.Page.Pagebackground pagebackground;
            protected Tpcsite.Pages.Page.Logo logo;
            // titles and title coexist: titles wraps a list of the same Title class used by the
            // single title field, and when both are set marshalling writes titles first, as
            // propOrder orders it.
            protected Tpcsite.Pages.Page.Titles titles;
            protected Tpcsite.Pages.Page.Title title;
            protected Tpcsite.Pages.Page.Bullets bullets;
            protected Tpcsite.Pages.Page.Paragraph paragraph;
            protected Tpcsite.Pages.Page.Condition condition;
            // Last in propOrder, so on marshalling the boxes element follows the condition
            // element.
            protected Tpcsite.Pages.Page.Boxes boxes;
            // An attribute, not an element, so it is absent from propOrder; null when the page
            // element has no name attribute.
            @XmlAttribute(name = "name")
            protected String name;

            public Tpcsite.Pages.Page.Pagebackground getPagebackground() {
                return pagebackground;
            }

            public void setPagebackground(Tpcsite.Pages.Page.Pagebackground value) {
                this.pagebackground = value;
            }

            public Tpcsite.Pages.Page.Logo getLogo() {
                return logo;
            }

            public void setLogo(Tpcsite.Pages.Page.Logo value) {
                this.logo = value;
            }

            public Tpcsite.Pages.Page.Title getTitle() {
                return title;
            }

            public void setTitle(Tpcsite.Pages.Page.Title value) {
                this.title = value;
            }

            public Tpcsite.Pages.Page.Bullets getBullets() {
                return bullets;
            }

            public void setBullets(Tpcsite.Pages.Page.Bullets value) {
                this.bullets = value;
            }

            public Tpcsite.Pages.Page.Paragraph getParagraph() {
                return paragraph;
            }

            public void setParagraph(Tpcsite.Pages.Page.Paragraph value) {
                this.paragraph = value;
            }

            public Tpcsite.Pages.Page.Condition getCondition() {
                return condition;
            }

            public void setCondition(Tpcsite.Pages.Page.Condition value) {
                this.condition = value;
            }

            public Tpcsite.Pages.Page.Boxes getBoxes() {
                return boxes;
            }

            public void setBoxes(Tpcsite.Pages.Page.Boxes value) {
                this.boxes = value;
            }

            public String getName() {
                return name;
            }

            public void setName(String value) {
                this.name = value;
            }

            public Titles getTitles() {
                return titles;
            }

            public void setTitles(Titles titles) {
                this.titles = titles;
            }

            // Wrapper for the box elements of a page; it holds only the list.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                    "box"
            })
            public static class Boxes {

                // Filled from repeated box elements in document order; stays null until
                // unmarshalling finds one or getBox is called.
                protected List<Tpcsite.Pages.Page.Boxes.Box> box;

                // Same lazy rule as getPage: the returned list is the stored one, so edits to it
                // appear in later marshalling.
                public List<Tpcsite.Pages.Page.Boxes.Box> getBox() {
                    if (box == null) {
                        box = new ArrayList<>();
                    }
                    return this.box;
                }


                // A box element whose text content lands in value and whose attributes give id,
                // name and enabled.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                        "value"
                })
                public static class Box {

                    // Being the element value, this field rules out adding child element fields to
                    // Box, since JAXB allows no elements beside an XmlValue property.
                    @XmlValue
                    protected String value;
                    // A Byte wrapper, so the id is null when the attribute is absent and can only
                    // hold -128 to 127.
                    @XmlAttribute(name = "id")
                    protected Byte id;
                    @XmlAttribute(name = "name")
                    protected String name;
                    // Kept as the raw attribute text; no boolean conversion happens here, so
                    // callers must read the text themselves.
                    @XmlAttribute(name = "enabled")
                    protected String enabled;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public Byte getId() {
                        return id;
                    }

                    public void setId(Byte value) {
                        this.id = value;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String value) {
                        this.name = value;
                    }

                    public String getEnabled() {
                        return enabled;
                    }

                    public void setEnabled(String value) {
                        this.enabled = value;
                    }

                }

            }


            // Wrapper for a page's bullet elements, holding only the list.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                    "bullet"
            })
            public static class Bullets {

                // One entry per bullet element, in document order.
                protected List<Tpcsite.Pages.Page.Bullets.Bullet> bullet;

                // Returns the stored list, creating it empty the first time it is null.
                public List<Tpcsite.Pages.Page.Bullets.Bullet> getBullet() {
                    if (bullet == null) {
                        bullet = new ArrayList<>();
                    }
                    return this.bullet;
                }


                // A bullet pairs a logo element with a title element, written in that order, plus
                // an optional numeric id attribute.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                        "logo",
                        "title"
                })
                public static class Bullet {

                    // Uses the bullet's own Logo class, which has no height like the page logo nor
                    // margin like the condition logo, so those attributes have no field here.
                    @XmlElement(required = true)
                    protected Tpcsite.Pages.Page.Bullets.Bullet.Logo logo;
                    @XmlElement(required = true)
                    protected Tpcsite.Pages.Page.Bullets.Bullet.Title title;
                    // Null when the id attribute is absent; as a Byte it holds -128 to 127.
                    @XmlAttribute(name = "id")
                    protected Byte id;

                    public Tpcsite.Pages.Page.Bullets.Bullet.Logo getLogo() {
                        return logo;
                    }

                    public void setLogo(Tpcsite.Pages.Page.Bullets.Bullet.Logo value) {
                        this.logo = value;
                    }

                    public Tpcsite.Pages.Page.Bullets.Bullet.Title getTitle() {
                        return title;
                    }

                    public void setTitle(Tpcsite.Pages.Page.Bullets.Bullet.Title value) {
                        this.title = value;
                    }

                    public Byte getId() {
                        return id;
                    }

                    public void setId(Byte value) {
                        this.id = value;
                    }

                    // Image reference for a bullet: url plus horizontal and vertical alignment
                    // attributes, with any text between the tags stored in value.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {
                            "value"
                    })
                    public static class Logo {

                        // Element value of this logo; as with Box, no child element fields can sit
                        // beside it.
                        @XmlValue
                        protected String value;
                        @XmlAttribute(name = "url")
                        protected String url;
                        @XmlAttribute(name = "halignment")
                        protected String halignment;
                        @XmlAttribute(name = "valignment")
                        protected String valignment;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public String getUrl() {
                            return url;
                        }

                        public void setUrl(String value) {
                            this.url = value;
                        }

                        public String getHalignment() {
                            return halignment;
                        }

                        public void setHalignment(String value) {
                            this.halignment = value;
                        }

                        public String getValignment() {
                            return valignment;
                        }

                        public void setValignment(String value) {
                            this.valignment = value;
                        }

                    }


                    // Bullet caption made of a text attribute, an optional background attribute
                    // and a font child element.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {
                            "font"
                    })
                    public static class Title {

                        @XmlElement(required = true)
                        protected Tpcsite.Pages.Page.Bullets.Bullet.Title.Font font;
                        @XmlAttribute(name = "text")
                        protected String text;
                        // required = false matches the default, so an absent background simply
                        // leaves the field null.
                        @XmlAttribute(name = "background", required = false)
                        protected String background;

                        public Tpcsite.Pages.Page.Bullets.Bullet.Title.Font getFont() {
                            return font;
                        }

                        public void setFont(Tpcsite.Pages.Page.Bullets.Bullet.Title.Font value) {
                            this.font = value;
                        }

                        public String getText() {
                            return text;
                        }

                        public void setText(String value) {
                            this.text = value;
                        }

                        public String getBackground() {
                            return background;
                        }

                        public void setBackground(String background) {
                            this.background = background;
                        }


                        // Font of a bullet caption; unlike the paragraph and page title fonts it
                        // has no format attribute.
                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {
                                "value"
                        })
                        public static class Font {

                            @XmlValue
                            protected String value;
                            @XmlAttribute(name = "color")
                            protected String color;
                            @XmlAttribute(name = "face")
                            protected String face;
                            // As a Byte, size holds -128 to 127 and is null when the attribute is
                            // missing.
                            @XmlAttribute(name = "size")
                            protected Byte size;

                            public String getValue() {
                                return value;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }

                            public String getColor() {
                                return color;
                            }

                            public void setColor(String value) {
                                this.color = value;
                            }

                            public String getFace() {
                                return face;
                            }

                            public void setFace(String value) {
                                this.face = value;
                            }

                            public Byte getSize() {
                                return size;
                            }

                            public void setSize(Byte value) {
                                this.size = value;
                            }

                        }

                    }

                }

            }


            // Condition block of a page: a logo child element and a background attribute.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                    "logo"
            })
            public static class Condition {

                // Condition's own Logo class, which adds a margin attribute to url and the two
                // alignments.
                @XmlElement(required = true)
                protected Tpcsite.Pages.Page.Condition.Logo logo;
                @XmlAttribute(name = "background")
                protected String background;

                public Tpcsite.Pages.Page.Condition.Logo getLogo() {
                    return logo;
                }

                public void setLogo(Tpcsite.Pages.Page.Condition.Logo value) {
                    this.logo = value;
                }

                public String getBackground() {
                    return background;
                }

                public void setBackground(String value) {
                    this.background = value;
                }


                // Image reference inside a condition block; the text between its tags goes to
                // value.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                        "value"
                })
                public static class Logo {

                    @XmlValue
                    protected String value;
                    @XmlAttribute(name = "url")
                    protected String url;
                    @XmlAttribute(name = "halignment")
                    protected String halignment;
                    @XmlAttribute(name = "valignment")
                    protected String valignment;
                    // Margin is held as text, not a number, so any unit handling is left to
                    // callers.
                    @XmlAttribute(name = "margin")
                    protected String margin;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String value) {
                        this.url = value;
                    }

                    public String getHalignment() {
                        return halignment;
                    }

                    public void setHalignment(String value) {
                        this.halignment = value;
                    }

                    public String getValignment() {
                        return valignment;
                    }

                    public void setValignment(String value) {
                        this.valignment = value;
                    }

                    public String getMargin() {
                        return margin;
                    }

                    public void setMargin(String margin) {
                        this.margin = margin;
                    }

                }

            }


            // Page-level logo, the only Logo variant with a height attribute; the bullet and
            // condition blocks use separate Logo classes with different attributes.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                    "value"
            })
            public static class Logo {

                @XmlValue
                protected String value;
                @XmlAttribute(name = "url")
                protected String url;
                @XmlAttribute(name = "halignment")
                protected String halignment;
                @XmlAttribute(name = "valignment")
                protected String valignment;
                // Optional text attribute; null when absent, with no numeric parsing here.
                @XmlAttribute(name = "height", required = false)
                protected String height;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String value) {
                    this.url = value;
                }

                public String getHalignment() {
                    return halignment;
                }

                public void setHalignment(String value) {
                    this.halignment = value;
                }

                public String getValignment() {
                    return valignment;
                }

                public void setValignment(String value) {
                    this.valignment = value;
                }

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }
            }


            // Page background given by url and color attributes, with any text between the tags
            // stored in value.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                    "value"
            })
            public static class Pagebackground {

                @XmlValue
                protected String value;
                @XmlAttribute(name = "url")
                protected String url;
                @XmlAttribute(name = "color")
                protected String color;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String value) {
                    this.url = value;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String value) {
                    this.color = value;
                }

            }


            // Paragraph made of a text attribute and one font child element.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                    "font"
            })
            public static class Paragraph {

                @XmlElement(required = true)
                protected Tpcsite.Pages.Page.Paragraph.Font font;
                // Comes from an attribute, which is why propOrder lists only font.
                @XmlAttribute(name = "text")
                protected String text;

                public Tpcsite.Pages.Page.Paragraph.Font getFont() {
                    return font;
                }

                public void setFont(Tpcsite.Pages.Page.Paragraph.Font value) {
                    this.font = value;
                }

                public String getText() {
                    return text;
                }

                public void setText(String value) {
                    this.text = value;
                }


                // Paragraph font with color, face, size and format attributes; the page title font
                // is a separate class with the same attributes, so a change to one does not reach
                // the other.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                        "value"
                })
                public static class Font {

                    @XmlValue
                    protected String value;
                    @XmlAttribute(name = "color")
                    protected String color;
                    @XmlAttribute(name = "face")
                    protected String face;
                    // Byte range -128 to 127; null when size is absent.
                    @XmlAttribute(name = "size")
                    protected Byte size;
                    // Format is kept as free text, with no checking of its value here.
                    @XmlAttribute(name = "format")
                    protected String format;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getColor() {
                        return color;
                    }

                    public void setColor(String value) {
                        this.color = value;
                    }

                    public String getFace() {
                        return face;
                    }

                    public void setFace(String value) {
                        this.face = value;
                    }

                    public Byte getSize() {
                        return size;
                    }

                    public void setSize(Byte value) {
                        this.size = value;
                    }

                    public String getFormat() {
                        return format;
                    }

                    public void setFormat(String value) {
                        this.format = value;
                    }

                }

            }


            // Wrapper for several title elements on one page, each of the same Title class as the
            // single Page.title field.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                    "title"
            })
            public static class Titles {

                // The element name title comes from the field name; entries keep document order.
                protected List<Tpcsite.Pages.Page.Title> title;

                // Lazy like the other list getters; with no setter, callers change titles through
                // the returned list.
                public List<Tpcsite.Pages.Page.Title> getTitle() {
                    if (title == null) {
                        title = new ArrayList<>();
                    }
                    return this.title;
                }
            }

            // A page title: a font child element plus text and optional name attributes; also the
            // element type held by Titles.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                    "font"
            })
            public static class Title {

                @XmlElement(required = true)
                protected Tpcsite.Pages.Page.Title.Font font;
                @XmlAttribute(name = "text")
                protected String text;
                // Optional attribute; null when absent.
                @XmlAttribute(name = "name", required = false)
                protected String name;

                public Tpcsite.Pages.Page.Title.Font getFont() {
                    return font;
                }

                public void setFont(Tpcsite.Pages.Page.Title.Font value) {
                    this.font = value;
                }

                public String getText() {
                    return text;
                }

                public void setText(String value) {
                    this.text = value;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                // Page title font, which carries a format attribute that the bullet title font
                // lacks.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                        "value"
                })
                public static class Font {

                    @XmlValue
                    protected String value;
                    @XmlAttribute(name = "color")
                    protected String color;
                    @XmlAttribute(name = "face")
                    protected String face;
                    // As a Byte, size holds -128 to 127 and is null when the attribute is missing.
                    @XmlAttribute(name = "size")
                    protected Byte size;
                    // Kept as free text; any meaning of the format value is left to callers.
                    @XmlAttribute(name = "format")
                    protected String format;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getColor() {
                        return color;
                    }

                    public void setColor(String value) {
                        this.color = value;
                    }

                    public String getFace() {
                        return face;
                    }

                    public void setFace(String value) {
                        this.face = value;
                    }

                    public Byte getSize() {
                        return size;
                    }

                    public void setSize(Byte value) {
                        this.size = value;
                    }

                    public String getFormat() {
                        return format;
                    }

                    public void setFormat(String value) {
                        this.format = value;
                    }

                }

            }

        }

    }

}
