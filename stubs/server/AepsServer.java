// Stand-in: a small working replacement for the AEPS server that the SDK talks to (bank list,
// initiate, process). It keeps accounts, balances and statement lines in memory while it runs,
// loaded from stubs/data. Start: see README.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AepsServer {
    private final Gson gson = new Gson();
    private final JsonArray banks;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Set<String> issuedAgentIds = new HashSet<>();
    private final HttpServer http;
    private long sequence;

    private static class Account {
        String accountNo;
        BigDecimal balance;
        final List<JsonObject> statement = new ArrayList<>();
    }

    public AepsServer(int port, Path dataDir) throws IOException {
        banks = gson.fromJson(Files.readString(dataDir.resolve("banks.json")), JsonArray.class);
        for (JsonElement element : gson.fromJson(Files.readString(dataDir.resolve("accounts.json")), JsonArray.class)) {
            JsonObject entry = element.getAsJsonObject();
            Account account = new Account();
            account.accountNo = entry.get("accountNo").getAsString();
            account.balance = new BigDecimal(entry.get("balance").getAsString()).setScale(2, RoundingMode.HALF_UP);
            account.statement.add(line("Cr", account.balance, "Opening balance"));
            accounts.put(entry.get("bankIin").getAsString() + "/" + entry.get("aadhaar").getAsString(), account);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/banks", exchange -> reply(exchange, banks));
        http.createContext("/initiate", exchange -> reply(exchange, initiate()));
        http.createContext("/process", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply(exchange, process(gson.fromJson(body, JsonObject.class)));
        });
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized JsonObject initiate() {
        String agentId = "AG" + System.currentTimeMillis() + (++sequence);
        issuedAgentIds.add(agentId);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("agentId", agentId);
        JsonArray transactions = new JsonArray();
        transactions.add(transaction);
        JsonObject response = status("TXN", "Initiated");
        response.add("transactions", transactions);
        return response;
    }

    private synchronized JsonObject process(JsonObject body) {
        JsonObject request = body == null ? null : body.getAsJsonObject("request");
        if (request == null) {
            return status("FAILED", "Missing request");
        }
        if (!issuedAgentIds.remove(text(request, "agentId"))) {
            return status("FAILED", "Unknown or already used agent id");
        }
        // Any non-empty pidData is accepted; unlike a real AEPS server, no biometric
        // authentication against the Aadhaar number takes place.
        if (text(request, "pidData").isEmpty()) {
            return status("FAILED", "Missing PID data");
        }
        Account account = accounts.get(text(request, "bankIin") + "/" + text(request, "aadhaarUid"));
        if (account == null) {
            return status("FAILED", "No account for this Aadhaar number at this bank");
        }
        String spKey = text(request, "spKey");
        BigDecimal amount = BigDecimal.ZERO;
        if (spKey.equals("WAP") || spKey.equals("CASH_WITHDRAW") || spKey.equals("DAP")) {
            try {
                amount = new BigDecimal(text(request, "amount")).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                return status("FAILED", "Invalid amount");
            }
        }
        switch (spKey) {
            case "WAP":
            case "CASH_WITHDRAW":
                if (account.balance.compareTo(amount) < 0) {
                    return status("FAILED", "Insufficient balance");
                }
                account.balance = account.balance.subtract(amount);
                account.statement.add(line("Dr", amount, "Cash withdrawal"));
                break;
            case "DAP":
                account.balance = account.balance.add(amount);
                account.statement.add(line("Cr", amount, "Cash deposit"));
                break;
            case "BAP":
            case "SAP":
                break;
            default:
                return status("FAILED", "Unsupported transaction type " + spKey);
        }
        JsonObject data = new JsonObject();
        data.addProperty("amount", amount.toPlainString());
        data.addProperty("balance", account.balance.toPlainString());
        data.addProperty("walletTxnId", "WTX" + (++sequence));
        data.addProperty("accountNo", account.accountNo);
        if (spKey.equals("SAP")) {
            JsonArray lines = new JsonArray();
            for (int i = account.statement.size() - 1; i >= 0 && lines.size() < 10; i--) {
                lines.add(account.statement.get(i));
            }
            data.add("miniStatement", lines);
        }
        JsonObject response = status("TXN", "Transaction successful");
        response.addProperty("orderId", "ORD" + sequence);
        response.addProperty("timestamp", LocalDateTime.now().toString());
        response.add("data", data);
        return response;
    }

    private static JsonObject line(String txnType, BigDecimal amount, String narration) {
        JsonObject line = new JsonObject();
        line.addProperty("date", LocalDate.now().toString());
        line.addProperty("txnType", txnType);
        line.addProperty("amount", amount.toPlainString());
        line.addProperty("narration", narration);
        return line;
    }

    private static JsonObject status(String statusCode, String status) {
        JsonObject response = new JsonObject();
        response.addProperty("statusCode", statusCode);
        response.addProperty("status", status);
        return response;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private void reply(HttpExchange exchange, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: the port, and optionally the data folder (default stubs/data). */
    public static void main(String[] args) throws Exception {
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        AepsServer server = new AepsServer(Integer.parseInt(args[0]), dataDir);
        System.out.println("AEPS server replacement on http://127.0.0.1:" + server.port() + "/");
        Thread.currentThread().join();
    }
}
