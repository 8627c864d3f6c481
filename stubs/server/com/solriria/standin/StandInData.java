package com.solriria.standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the web-service stand-in: the stations, trains and stops of the bundled database, read
 * from the SQL that makes it (src/main/db/trains_and_stations_8.sql, or the file in the system
 * property "standin.data").
 */
final class StandInData {

    static final class Station {
        String code, name, lat, lng;
    }

    static final class Stop {
        Station station;
        String arrive, depart;
        int day, distance;

        /** Minutes after midnight of journey day 1 at which the train leaves, or arrives at the terminus. */
        int minute(boolean departure) {
            String time = departure && !depart.isEmpty() ? depart : arrive.isEmpty() ? depart : arrive;
            return (day - 1) * 1440 + Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5));
        }
    }

    static final class Train {
        String id, number, name, type, days, classes;
        final List<Stop> stops = new ArrayList<>();

        int indexOf(String code) {
            for (int i = 0; i < stops.size(); i++) {
                if (stops.get(i).station.code.equalsIgnoreCase(code)) {
                    return i;
                }
            }
            return -1;
        }
    }

    final Map<String, Station> stations = new LinkedHashMap<>();
    final List<Train> trains = new ArrayList<>();

    private static final Pattern ROW = Pattern.compile("^\\s*\\((.*)\\)[,;]?\\s*$");
    private static final Pattern VALUE = Pattern.compile("'([^']*)'|(-?[0-9.]+)");

    static StandInData load() throws IOException {
        StandInData data = new StandInData();
        Map<String, Train> byId = new LinkedHashMap<>();
        String table = "";
        for (String line : Files.readAllLines(Paths.get(System.getProperty("standin.data", "src/main/db/trains_and_stations_8.sql")), StandardCharsets.UTF_8)) {
            if (line.startsWith("INSERT INTO ")) {
                table = line.split(" ")[2];
                continue;
            }
            Matcher row = ROW.matcher(line);
            if (!row.matches()) {
                continue;
            }
            List<String> v = new ArrayList<>();
            Matcher value = VALUE.matcher(row.group(1));
            while (value.find()) {
                v.add(value.group(1) != null ? value.group(1) : value.group(2));
            }
            if (table.equals("station")) {
                Station s = new Station();
                s.code = v.get(0);
                s.name = v.get(1);
                s.lat = v.get(2);
                s.lng = v.get(3);
                data.stations.put(s.code, s);
            } else if (table.equals("trains")) {
                Train t = new Train();
                t.id = v.get(0);
                t.number = v.get(1);
                t.name = v.get(2);
                t.type = v.get(3);
                t.days = v.get(4);
                t.classes = v.get(5);
                byId.put(t.id, t);
                data.trains.add(t);
            } else if (table.equals("schedule")) {
                Stop s = new Stop();
                s.station = data.stations.get(v.get(1));
                s.arrive = v.get(2);
                s.depart = v.get(3);
                s.day = Integer.parseInt(v.get(4));
                s.distance = Integer.parseInt(v.get(5));
                byId.get(v.get(0)).stops.add(s);
            }
        }
        return data;
    }

    Train train(String number) {
        for (Train t : trains) {
            if (t.number.equals(number)) {
                return t;
            }
        }
        return null;
    }

    /** "Name (CODE)", the form in which the services name a station. */
    static String label(Station station) {
        return station.name + " (" + station.code + ")";
    }
}
