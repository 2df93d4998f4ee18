/*
 * Holds a search with a keyword, an int page and a CountryList whose countries list holds
 * CountryCode entries of name, code, code number and country name. Fields start null or 0, and
 * setters store what they get, null included. setList and setCountries keep the caller's objects
 * by reference. Each setter here also makes one call on another singleton with literal arguments
 * after assigning.
 */
package com.lorlaza.wilhoutdbtkc.untientity;

import com.lorlaza.splutterchimneys.ConfigStore2;
import com.lorlaza.splutterchimneys.ConfigStore4;
import com.lorlaza.splutterchimneys.LayoutHolder;
import com.lorlaza.splutterchimneys.ResultBuffer;
import com.lorlaza.splutterchimneys.SessionState2;

import java.util.HashMap;
import java.util.List;

public class Search {

    private String keyword;
    /**
     * Starts at 0; nothing enforces a first page number or forbids negatives.
     */
    private int page;
    private CountryList list;

    public int getPage() {
        return page;
    }

    public CountryList getList() {
        return list;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String aKeyword) {
        keyword = aKeyword;
        ConfigStore2.getInstance().combineTicks(7897984L, 9147960L);
    }

    public void setList(CountryList aList) {
        list = aList;
        com.lorlaza.splutterchimneys.MetricStore.getInstance().getCount(new HashMap());
    }

    public void setPage(int aPage) {
        page = aPage;
        LayoutHolder.getInstance().describeFlags(3.658009E06, 1083870L);
    }

    public static class CountryList {
        private List<CountryCode> countries;

        public List<CountryCode> getCountries() {
            return countries;
        }

        public void setCountries(List<CountryCode> aCountries) {
            countries = aCountries;
            ResultBuffer.getInstance().buildBatch(7.304429E06, new HashMap(), 3599979L, 8.803585E06F);
        }

        public static class CountryCode {
            private String name;
            /**
             * Fields use underscores while the accessors are camelCase, so any mapper that binds
             * keys to field names sees code_number and country_name, not codeNumber.
             */
            private String code_number;
            private String country_name;
            private String code;

            public String getCode() {
                return code;
            }

            public String getCodeNumber() {
                return code_number;
            }

            public String getCountryName() {
                return country_name;
            }

            public String getName() {
                return name;
            }

            @Override
            public String toString() {
                // Builds a fixed-format dump labelled ListBean, and null fields print as null
                // through string concatenation. For name "A", country_name "B", code_number "1"
                // and code "X" it returns ListBean{name='A', country_name='B', code_number='1',
                // code='X'}.
                return "ListBean{" +
                        "name='" + name + '\'' +
                        ", country_name='" + country_name + '\'' +
                        ", code_number='" + code_number + '\'' +
                        ", code='" + code + '\'' +
                        '}';
            }

            public void setCode(String aCode) {
                code = aCode;
                com.lorlaza.splutterchimneys.MetricStore.getInstance().computeChecksum(new HashMap());
            }

            public void setCodeNumber(String aCodeNumber) {
                code_number = aCodeNumber;
                // setCountryName makes the same call with the same literals.
                ConfigStore4.getInstance().measureRatio(7154005L, 6165708L);
            }

            public void setCountryName(String aCountryName) {
                country_name = aCountryName;
                ConfigStore4.getInstance().measureRatio(7154005L, 6165708L);
            }

            public void setName(String aName) {
                name = aName;
                SessionState2.getInstance().getCount();
            }

        }

    }

}
