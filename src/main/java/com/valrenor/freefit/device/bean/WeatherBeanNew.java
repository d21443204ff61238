/*
 * Holds one weather report as a mutable tree of plain objects. The outer object carries status
 * strings, update time, time zone and place, one DayBean for the current conditions, and a list of
 * MonthBean entries. Each MonthBean pairs two DayBean objects for daytime and night, and any
 * DayBean may carry its own list of HoursBean entries, so the same DayBean shape serves both the
 * current reading and each forecast entry. Every scalar is kept as a String, so values such as
 * temperature or coordinates must be parsed by the caller and may hold any text or null. The
 * classes do no validation, copying or computing: the setters fill the tree and the toString
 * methods print all of it for logging.
 */
package com.valrenor.freefit.device.bean;

import java.util.List;

public class WeatherBeanNew {
    /**
     * The status code and message are stored exactly as given and nothing here checks them, so a
     * caller must inspect them itself before relying on the rest of the fields.
     */
    private String errcode;
    private String errmsg;
    /**
     * updateTime and updateTimeFormat are independent strings, and setting one never changes the
     * other, so code that changes the time has to set both to keep them consistent.
     */
    private String updateTime;
    private String updateTimeFormat;
    private String timeZone;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateTimeFormat() {
        return updateTimeFormat;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public DayBean getDay() {
        return day;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it show up in
     * this bean and in its toString output; it is null until setMonth is called.
     */
    public List<MonthBean> getMonth() {
        return month;
    }

    private String city;
    private String country;
    private String latitude;   //纬度
    private String longitude;  //经度
    /**
     * Top-level DayBean for the current reading; it stays null until setDay is called, and
     * toString then prints day=null.
     */
    private DayBean day;
    private List<MonthBean> month;


    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateTimeFormat(String updateTimeFormat) {
        this.updateTimeFormat = updateTimeFormat;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setDay(DayBean day) {
        this.day = day;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible here.
     */
    public void setMonth(List<MonthBean> month) {
        this.month = month;
    }


    /**
     * Sixteen string fields plus an hourly list. MonthBean reuses this class for both halves of an
     * entry, so a field added here appears on the current reading and on every day and night entry
     * alike.
     */
    public static class DayBean {

        private String icon;
        private String feelsLike;
        private String temperature;
        private String temperatureMaxSince7am;
        private String phrase;
        /**
         * Underscore names such as phrase_img carry into the accessor names getPhrase_img and
         * setPhrase_img, so renaming the field changes the bean property name as well.
         */
        private String phrase_img;
        private String altimeter;
        private String barometerTrend;
        private String humidity;
        private String dewPoint;
        private String visibility;
        private String windSpeed;
        private String windDirCompass;
        /**
         * windDirCompass and windDirDegrees are separate strings, and nothing keeps the two in
         * agreement.
         */
        private String windDirDegrees;
        private String uvIndex;
        private String uvDescription;
        private List<HoursBean> hours;


        public String getIcon() {
            return icon;
        }

        public String getFeelsLike() {
            return feelsLike;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getTemperatureMaxSince7am() {
            return temperatureMaxSince7am;
        }

        public String getPhrase() {
            return phrase;
        }

        public String getPhrase_img() {
            return phrase_img;
        }

        public String getAltimeter() {
            return altimeter;
        }

        public String getBarometerTrend() {
            return barometerTrend;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getDewPoint() {
            return dewPoint;
        }

        public String getVisibility() {
            return visibility;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public String getWindDirCompass() {
            return windDirCompass;
        }

        public String getWindDirDegrees() {
            return windDirDegrees;
        }

        public String getUvIndex() {
            return uvIndex;
        }

        public String getUvDescription() {
            return uvDescription;
        }

        public List<HoursBean> getHours() {
            return hours;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setFeelsLike(String feelsLike) {
            this.feelsLike = feelsLike;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setTemperatureMaxSince7am(String temperatureMaxSince7am) {
            this.temperatureMaxSince7am = temperatureMaxSince7am;
        }

        public void setPhrase(String phrase) {
            this.phrase = phrase;
        }

        public void setPhrase_img(String phrase_img) {
            this.phrase_img = phrase_img;
        }

        public void setAltimeter(String altimeter) {
            this.altimeter = altimeter;
        }

        public void setBarometerTrend(String barometerTrend) {
            this.barometerTrend = barometerTrend;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setDewPoint(String dewPoint) {
            this.dewPoint = dewPoint;
        }

        public void setVisibility(String visibility) {
            this.visibility = visibility;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

        public void setWindDirCompass(String windDirCompass) {
            this.windDirCompass = windDirCompass;
        }

        public void setWindDirDegrees(String windDirDegrees) {
            this.windDirDegrees = windDirDegrees;
        }

        public void setUvIndex(String uvIndex) {
            this.uvIndex = uvIndex;
        }

        public void setUvDescription(String uvDescription) {
            this.uvDescription = uvDescription;
        }

        public void setHours(List<HoursBean> hours) {
            this.hours = hours;
        }

        /**
         * Builds the text by plain concatenation, so a null field prints as icon='null'. hours is
         * appended unquoted through the list's own toString, which calls HoursBean.toString for
         * each entry.
         */
        @Override
        public String toString() {
            return "DayBean{" +
                    "icon='" + icon + '\'' +
                    ", feelsLike='" + feelsLike + '\'' +
                    ", temperature='" + temperature + '\'' +
                    ", temperatureMaxSince7am='" + temperatureMaxSince7am + '\'' +
                    ", phrase='" + phrase + '\'' +
                    ", phrase_img='" + phrase_img + '\'' +
                    ", altimeter='" + altimeter + '\'' +
                    ", barometerTrend='" + barometerTrend + '\'' +
                    ", humidity='" + humidity + '\'' +
                    ", dewPoint='" + dewPoint + '\'' +
                    ", visibility='" + visibility + '\'' +
                    ", windSpeed='" + windSpeed + '\'' +
                    ", windDirCompass='" + windDirCompass + '\'' +
                    ", windDirDegrees='" + windDirDegrees + '\'' +
                    ", uvIndex='" + uvIndex + '\'' +
                    ", uvDescription='" + uvDescription + '\'' +
                    ", hours=" + hours +
                    '}';
        }

        /**
         * One hourly slot. Its windSpeed is a separate field from the enclosing DayBean's
         * windSpeed, and the two are never synchronized.
         */
        public static class HoursBean {
            private String time;
            private String wea;
            private String wea_img;
            private String tem;
            private String wind;
            private String windSpeed;


            public String getTime() {
                return time;
            }

            public String getWea() {
                return wea;
            }

            public String getWea_img() {
                return wea_img;
            }

            public String getTem() {
                return tem;
            }

            public String getWind() {
                return wind;
            }

            public String getWindSpeed() {
                return windSpeed;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setWea(String wea) {
                this.wea = wea;
            }

            public void setWea_img(String wea_img) {
                this.wea_img = wea_img;
            }

            public void setTem(String tem) {
                this.tem = tem;
            }

            public void setWind(String wind) {
                this.wind = wind;
            }

            public void setWindSpeed(String windSpeed) {
                this.windSpeed = windSpeed;
            }

            @Override
            public String toString() {
                return "HoursBean{" +
                        "time='" + time + '\'' +
                        ", wea='" + wea + '\'' +
                        ", wea_img='" + wea_img + '\'' +
                        ", tem='" + tem + '\'' +
                        ", wind='" + wind + '\'' +
                        ", windSpeed='" + windSpeed + '\'' +
                        '}';
            }
        }
    }

    /**
     * Both halves are full DayBean objects, so each may also carry an hours list. Either can be
     * null on its own, and toString then prints day=null or night=null for that half.
     */
    public static class MonthBean {
        private DayBean day;//白天
        private DayBean night;//晚上

        public DayBean getDay() {
            return day;
        }

        public DayBean getNight() {
            return night;
        }

        public void setDay(DayBean day) {
            this.day = day;
        }

        public void setNight(DayBean night) {
            this.night = night;
        }

        @Override
        public String toString() {
            return "MonthBean{" +
                    "day=" + day +
                    ", night=" + night +
                    '}';
        }
    }

    /**
     * Prints the whole tree as one string. day and month are appended unquoted, so the month list
     * expands into each MonthBean and, through it, each DayBean and HoursBean; a long forecast
     * therefore yields a very long line.
     */
    @Override
    public String toString() {
        return "WeatherBeanNew{" +
                "errcode='" + errcode + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", updateTimeFormat='" + updateTimeFormat + '\'' +
                ", timeZone='" + timeZone + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", day=" + day +
                ", month=" + month +
                '}';
    }
}
