package com.obvetor.changshua.merchants.model.pojoVO;

import java.util.List;

/** data of the area list: {"area": [{"name", "children": [{"name", "oid"}]}]}. */
public class AreaBeanVO {
    private List<AreaDTO> area;

    public List<AreaDTO> getArea() {
        return area;
    }

    public void setArea(List<AreaDTO> area) {
        this.area = area;
    }

    public static class AreaDTO {
        private String name;
        private List<ChildrenDTO> children;

        /** The text the options picker shows for a province. */
        public String getPickerViewText() {
            return name;
        }

        /** Pickers that do not know getPickerViewText show toString(). */
        @Override
        public String toString() {
            return name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenDTO> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenDTO> children) {
            this.children = children;
        }

        public static class ChildrenDTO {
            private String name;
            private String oid;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }
        }
    }
}
