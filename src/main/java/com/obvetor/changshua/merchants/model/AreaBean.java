package com.obvetor.changshua.merchants.model;

import java.util.List;

/** {"code", "message", "data": {"area": [{"name", "children": [{"name", "oid", "code"}]}]}}: provinces and their cities. */
public class AreaBean {
    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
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
                private String code;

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

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }
        }
    }
}
