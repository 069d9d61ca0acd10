/*
 * Splits a free-form Chinese address into administrative parts using one regex with named groups,
 * and returns one ChinaAddress per match. Lazy quantifiers make each group end at its first suffix
 * character. County and village are required, and the other groups may be absent.
 */
package app.almanac;

import calendar.model.ChinaAddress;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressParser {
    public static List<ChinaAddress> parseAddress(String address) {
        // For example, 浙江省杭州市西湖区某村3号楼 gives province 浙江省, city 杭州市, county 西湖区, village 某村,
        // building 3号楼 and an empty other. Within each group, the 市 alternative is tried before 县
        // and 区.
        String regex = "(?<province>.*?省|.*?市)?(?<city>.*?市|.*?县|.*?区)?(?<county>.*?市|.*?县|.*?区)(?<village>.*?小区|.*?村)(?<building>.*?号楼|.*?楼|.*?栋|.*?队|.*?组|.*?号|.*?室)?(?<other>.*)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(address);
        List<ChinaAddress> addresses = new ArrayList<>();
        // The other group runs to the end of the line, so each find uses up the rest of that line.
        // Text with no county or village suffix gives an empty list.
        while (matcher.find()) {
            ChinaAddress match = new ChinaAddress();
            match.setProvince(matcher.group("province"));
            match.setCity(matcher.group("city"));
            match.setCounty(matcher.group("county"));
            match.setVillage(matcher.group("village"));
            match.setBuilding(matcher.group("building"));
            match.setOther(matcher.group("other"));
            addresses.add(match);
        }
        return addresses;
    }

}
