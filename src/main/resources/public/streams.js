(function () {
    var script = document.currentScript, list = document.querySelector(".react-stream-component");
    if (!list) return;
    var streams = script.getAttribute("data-streams") + "/";
    function element(tag, text, attributes) {
        var e = document.createElement(tag);
        e.textContent = text;
        for (var name in attributes || {}) e.setAttribute(name, attributes[name]);
        return e;
    }
    list.appendChild(element("a", "Create stream", {href: streams + "new"}));
    fetch(script.getAttribute("data-api") + "/streams").then(function (r) { return r.json(); }).then(function (answer) {
        var ul = list.appendChild(element("ul", ""));
        answer.items.forEach(function (stream) {
            var li = ul.appendChild(element("li", "", {"class": "stream"})), path = streams + encodeURIComponent(stream.id) + "/";
            li.appendChild(element("h2", stream.title));
            li.appendChild(element("p", stream.description || ""));
            li.appendChild(element("span", stream.paused ? "paused" : "running", {"class": "state"}));
            [["edit", "Edit"], ["clone", "Clone"], stream.paused ? ["resume", "Resume"] : ["pause", "Pause"], ["delete", "Delete"]].forEach(function (link) {
                li.append(" ", element("a", link[1], {href: path + link[0]}));
            });
        });
    });
})();
