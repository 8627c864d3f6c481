package com.solriria.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

/**
 * Part of the web-service stand-in: /api/findtrains?fromStation=A&toStation=B, the trains that
 * call at A and later at B, with times, distance and speed between the two, and a fare per class
 * from that distance ("-" where the train has no such class). Unknown stations give no trains.
 */
final class FindTrainsHandler implements HttpHandler {

    /** The order of the fares array, and the fare per km of each class. */
    static final String[] FARE_CLASSES = {"1A", "2A", "3A", "CC", "FC", "SL", "2S", "3E"};
    private static final double[] FARE_PER_KM = {3.5, 2.1, 1.5, 1.2, 1.8, 0.55, 0.3, 1.35};

    private final StandInData data;

    FindTrainsHandler(StandInData data) {
        this.data = data;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String from = StandInServer.query(exchange, "fromStation");
        String to = StandInServer.query(exchange, "toStation");
        Json json = new Json().open('{').key("trainData").open('[');
        for (StandInData.Train train : data.trains) {
            int a = train.indexOf(from), b = train.indexOf(to);
            if (a < 0 || b <= a) {
                continue;
            }
            StandInData.Stop src = train.stops.get(a), dst = train.stops.get(b);
            int distance = dst.distance - src.distance;
            int minutes = dst.minute(false) - src.minute(true);
            json.open('{')
                    .field("trainName", train.name)
                    .field("trainNumber", train.number)
                    .field("originStation", StandInData.label(src.station))
                    .field("destinationStation", StandInData.label(dst.station))
                    .field("departureTime", src.depart)
                    .field("arrivalTime", dst.arrive)
                    .field("duration", String.format("%d.%02d", minutes / 60, minutes % 60))
                    .field("daysOfWeek", train.days.replace('Y', '1').replace('N', '0'))
                    .field("classes", train.classes)
                    .field("distance", String.valueOf(distance))
                    .field("trainType", train.type)
                    .field("avgSpeed", String.valueOf(Math.round(distance * 60.0 / minutes)))
                    .field("pantry", train.stops.get(train.stops.size() - 1).day > 1 ? "1" : "0")
                    .key("fares").open('[');
            for (int i = 0; i < FARE_CLASSES.length; i++) {
                boolean runs = ("," + train.classes + ",").contains("," + FARE_CLASSES[i] + ",");
                json.value(runs ? String.valueOf(Math.round(distance * FARE_PER_KM[i])) : "-");
            }
            json.close(']').close('}');
        }
        StandInServer.send(exchange, 200, "application/json", json.close(']').close('}').toString());
    }
}
