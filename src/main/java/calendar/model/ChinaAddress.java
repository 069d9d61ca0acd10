/*
 * Mutable holder for six address parts with plain getters and setters; it stores whatever it is
 * given, including null, without checks.
 */
package calendar.model;

public class ChinaAddress {
    private String province;
    private String city;
    private String county;
    private String village;
    private String building;
    private String other;

    public String getBuilding() {
        return building;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getOther() {
        return other;
    }

    public String getProvince() {
        return province;
    }

    public String getVillage() {
        return village;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    @Override
    public String toString() {
        // Every field is wrapped in single quotes, so a null one prints as 'null', and the label
        // reads "ChinaAddressDTO". With only province "X" set, the output is
        // ChinaAddressDTO{province='X', city='null', county='null', village='null',
        // building='null', other='null'}.
        return "ChinaAddressDTO{" +
                "province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", village='" + village + '\'' +
                ", building='" + building + '\'' +
                ", other='" + other + '\'' +
                '}';
    }
}
