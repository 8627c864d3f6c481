package com.solriria.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

/**
 * Part of the web-service stand-in: /v1/newtrainschedule?trainNum=N, one train's running days,
 * stops (with halt, platform and journey day) and coach order. An unknown train gets 404.
 */
final class TrainScheduleHandler implements HttpHandler {

    private static final String[] DAYS = {"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"};
    /** Coach letter of each class of the trains table, and how many such coaches run. */
    private static final String[][] COACHES = {{"1A", "H", "1"}, {"2A", "A", "2"}, {"3A", "B", "3"},
            {"3E", "G", "2"}, {"CC", "C", "3"}, {"EC", "E", "1"}, {"SL", "S", "4"}, {"2S", "D", "2"}};

    private final StandInData data;

    TrainScheduleHandler(StandInData data) {
        this.data = data;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        StandInData.Train train = data.train(StandInServer.query(exchange, "trainNum"));
        if (train == null) {
            StandInServer.send(exchange, 404, "application/json", "{\"error\":\"train not found\"}");
            return;
        }
        StringBuilder days = new StringBuilder("Runs On:");
        for (int i = 0; i < DAYS.length; i++) {
            if (train.days.charAt(i) == 'Y') {
                days.append(' ').append(DAYS[i]);
            }
        }
        Json json = new Json().open('{')
                .field("trainNumber", train.number)
                .field("trainName", train.name)
                .field("daysRunning", days.toString())
                .key("scheduleData").open('[');
        int last = train.stops.size() - 1;
        for (int i = 0; i <= last; i++) {
            StandInData.Stop stop = train.stops.get(i);
            boolean end = i == 0 || i == last;
            json.open('{')
                    .field("stationName", StandInData.label(stop.station))
                    .field("arrivalTime", i == 0 ? "Source" : stop.arrive)
                    .field("departureTime", i == last ? "Destination" : stop.depart)
                    .field("distance", String.valueOf(stop.distance))
                    .field("avgDelay", end ? "-" : String.valueOf(stop.minute(true) - stop.minute(false)))
                    .field("platform", String.valueOf(1 + i % 3))
                    .field("day", String.valueOf(stop.day))
                    .close('}');
        }
        json.close(']').field("coachPosition", coachPosition(train.classes)).close('}');
        StandInServer.send(exchange, 200, "application/json", json.toString());
    }

    /** Engine, guard's van, the coaches of each class the train has, guard's van. */
    static String coachPosition(String classes) {
        StringBuilder order = new StringBuilder("L SLR");
        for (String[] coach : COACHES) {
            if (("," + classes + ",").contains("," + coach[0] + ",")) {
                for (int n = 1; n <= Integer.parseInt(coach[2]); n++) {
                    order.append(' ').append(coach[1]).append(n);
                }
            }
        }
        return order.append(" SLR").toString();
    }
}
