/*
 * Gives each div a type that carries its Content. The Content is set once at construction, and
 * getContent returns that same instance. Content holds a single final String. The eight final
 * subclasses add no behaviour; they exist so code can branch on the concrete class. Because
 * DivType is abstract with a protected constructor, an anonymous subclass yields a type that is
 * none of the eight.
 */
package div;

/**
 * A div's type, holding its content.
 */
public abstract class DivType {
    private final Content content;

    protected DivType(Content content) {
        this.content = content;
    }

    public Content getContent() {
        return content;
    }

    public static final class Content {
        public final String value;

        public Content(String value) {
            this.value = value;
        }
    }

    public static final class Text extends DivType {
        public Text(Content content) {
            super(content);
        }
    }

    public static final class Image extends DivType {
        public Image(Content content) {
            super(content);
        }
    }

    public static final class Gif extends DivType {
        public Gif(Content content) {
            super(content);
        }
    }

    public static final class Separator extends DivType {
        public Separator(Content content) {
            super(content);
        }
    }

    public static final class Container extends DivType {
        public Container(Content content) {
            super(content);
        }
    }

    public static final class State extends DivType {
        public State(Content content) {
            super(content);
        }
    }

    public static final class Input extends DivType {
        public Input(Content content) {
            super(content);
        }
    }

    public static final class Base extends DivType {
        public Base(Content content) {
            super(content);
        }
    }
}
