// Stand-in for AndroidPicker 4.1.x (com.github.gzu-liyujiang.AndroidPicker) AddressEntity: a code and a name; a wheel shows the name.
package com.github.gzuliyujiang.wheelpicker.entity;

public class AddressEntity {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
