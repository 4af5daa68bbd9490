// Stand-in for the byazt content SDK's content item: a descriptor with a type.
package com.byazt.content;

public class ContentItem {
    private final Descriptor descriptor = new Descriptor();

    public Descriptor getDescriptor() {
        return descriptor;
    }

    public static class Descriptor {
        private String type;

        public String getType() {
            return type;
        }
    }
}
